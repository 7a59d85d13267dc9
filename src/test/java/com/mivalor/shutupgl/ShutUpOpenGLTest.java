/*
 * Checks that after ShutUpOpenGL registers on a bus and client setup is posted, an invalid OpenGL
 * call still sets the error flag but prints nothing through the debug callback.
 */
package com.mivalor.shutupgl;

import static org.junit.Assert.*;
import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.opengl.GL11.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import org.junit.Test;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GLUtil;

public class ShutUpOpenGLTest {
    @Test
    public void clientSetupSilencesGlErrors() {
        glfwInit();
        glfwMakeContextCurrent(glfwCreateWindow(1, 1, "", 0, 0));
        GL.createCapabilities();
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Routes debug messages into log so the assertion below can inspect them.
        GLUtil.setupDebugMessageCallback(new PrintStream(log));
        var bus = BusBuilder.builder().build();
        new ShutUpOpenGL(bus);
        bus.post(new FMLClientSetupEvent());
        // Calling glEnd without glBegin raises GL_INVALID_OPERATION.
        glEnd();
        assertEquals(GL_INVALID_OPERATION, glGetError());
        assertFalse(log.toString().contains("GL_INVALID_OPERATION"));
    }
}
