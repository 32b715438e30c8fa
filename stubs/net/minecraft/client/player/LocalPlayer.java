// Stand-in for Minecraft (plain): the player in a world; the mod only checks that there is one.
package net.minecraft.client.player;

public class LocalPlayer {
}
