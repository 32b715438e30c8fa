// Stand-in for Minecraft (plain): the game client with the fields the mod reads and one client tick.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

public final class Minecraft {
    public LocalPlayer player;
    public final Gui gui = new Gui();
    public final Options options = new Options();

    /** The game's own perspective key, F5 (key code 294). */
    private final KeyMapping togglePerspective = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.togglePerspective", 294, KeyMapping.Category.register(Identifier.fromNamespaceAndPath("minecraft", "misc"))));

    /** Each F5 click cycles the camera, then END_CLIENT_TICK fires. */
    public void tick() {
        while (togglePerspective.consumeClick()) {
            CameraType[] types = CameraType.values();
            options.setCameraType(types[(options.getCameraType().ordinal() + 1) % types.length]);
        }
        ClientTickEvents.END_CLIENT_TICK.fire(this);
    }
}
