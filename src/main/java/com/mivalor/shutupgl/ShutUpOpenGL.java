/*
 * Installs, at client setup and only when the Stellaris class can be loaded, an OpenGL debug
 * callback that logs nothing, so it replaces any earlier callback in the context. The static setup
 * handler checks for the class and queues the GL work onto the main thread.
 */
package com.mivalor.shutupgl;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL43;
import org.lwjgl.opengl.GLDebugMessageCallback;

@Mod(ShutUpOpenGL.MODID)
public class ShutUpOpenGL {
    public static final String MODID = "shutupgl";

    public ShutUpOpenGL(IEventBus modEventBus) {
        // Passing the class rather than an instance subscribes its static @SubscribeEvent methods.
        modEventBus.register(ShutUpOpenGL.class);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        if (isStellarisPresent()) {
            // The queued work runs on the main thread, where the GL context that
            // GL.getCapabilities needs is current.
            event.enqueueWork(ShutUpOpenGL::setupOpenGLDebugMessageCallback);
        }
    }

    public static void setupOpenGLDebugMessageCallback() {
        if (GL.getCapabilities().GL_KHR_debug) {
            GL43.glDebugMessageCallback((source, type, id, severity, length, message, userParam) -> {
                String errorMessage = GLDebugMessageCallback.getMessage(length, message);

                // Messages other than these errors return early; nothing is logged either way
                if (id != GL43.GL_INVALID_OPERATION && id != GL43.GL_INVALID_VALUE && !errorMessage.contains("GL_INVALID_OPERATION")) {
                    return;
                }
            }, 0L);

            GL43.glEnable(GL43.GL_DEBUG_OUTPUT);
            // Synchronous output makes the callback run during the GL call that raised the
            // message.
            GL43.glEnable(GL43.GL_DEBUG_OUTPUT_SYNCHRONOUS);
        }
    }

    private static boolean isStellarisPresent() {
        try {
            // The class is looked up by name, so Stellaris need not be present to compile or load
            // this class.
            Class.forName("com.st0x0ef.stellaris.Stellaris");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
