// Stand-in for Blaze3D's InputConstants: GLFW key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_1 = 49;
    public static final int KEY_8 = 56;
    public static final int KEY_G = 71;
    public static final int KEY_ESCAPE = 256;
}
