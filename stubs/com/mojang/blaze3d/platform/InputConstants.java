// Stand-in for Minecraft's input kinds.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYBOARD, MOUSE }
}
