// Stand-in for Minecraft (plain): the input key codes the mod uses.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    /** No key bound. */
    public static final Key UNKNOWN = new Key(-1);

    private InputConstants() {}

    public record Key(int getValue) {}
}
