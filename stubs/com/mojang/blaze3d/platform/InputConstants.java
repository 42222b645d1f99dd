// Stand-in for Minecraft's InputConstants (see README): only the key type that the mod names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /**
     * The real enum also has SCANCODE and MOUSE.
     */
    public enum Type { KEYSYM }
}
