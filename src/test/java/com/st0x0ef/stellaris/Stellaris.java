// Stands for the installed Stellaris mod.
package com.st0x0ef.stellaris;

public class Stellaris {
}
