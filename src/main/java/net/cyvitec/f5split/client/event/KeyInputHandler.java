package net.cyvitec.f5split.client.event;

import com.mojang.blaze3d.platform.InputConstants;

import net.cyvitec.f5split.F5Split;
import net.cyvitec.f5split.config.integration.yacl.YetAnotherConfigLib;
import net.cyvitec.f5split.handler.CameraViewController;
import net.cyvitec.f5split.util.ModTexts;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * Handles key input for custom key mappings and events related to camera views.
 *
 * This class registers custom key mappings for front view, back view, and settings,
 * and processes key inputs accordingly.
 */
@Environment(EnvType.CLIENT)
public final class KeyInputHandler {
    private static KeyMapping frontViewKey;
    private static KeyMapping backViewKey;
    private static KeyMapping openSettingsKey;

    private static final CameraViewController cameraViewController = new CameraViewController();

    private KeyInputHandler() {}

    /**
     * Registers all relevant key mappings and the client tick handler for key input.
     */
    public static void register() {
        // All three mappings share one category under the mod namespace, f5-split:main.
        KeyMapping.Category category = KeyMapping.Category.register(F5Split.id("main"));

        // UNKNOWN leaves each key unbound by default, so players must assign it in the controls
        // menu.
        frontViewKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(ModTexts.KEY_FRONT_VIEW, InputConstants.UNKNOWN.getValue(), category));
        backViewKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(ModTexts.KEY_BACK_VIEW, InputConstants.UNKNOWN.getValue(), category));
        openSettingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(ModTexts.KEY_SETTINGS, InputConstants.UNKNOWN.getValue(), category));

        // Registered after all three fields are set, so onClientTick never sees them null.
        ClientTickEvents.END_CLIENT_TICK.register(KeyInputHandler::onClientTick);
    }

    /**
     * Handles the client tick event.
     *
     * @param client the Minecraft client instance
     */
    private static void onClientTick(Minecraft client) {
        // Nothing runs while there is no player, so the view keys have no effect outside a world.
        if (client.player == null) return;

        // The press is consumed even when a screen is already open, so it does not reopen the
        // settings later.
        if (openSettingsKey.consumeClick()) {
            if (client.gui.screen() == null) {
                // A null parent means no screen is restored after closing, which returns to the
                // game.
                client.gui.setScreen(YetAnotherConfigLib.create(null));
            }
        }

        // Runs on every tick that has a player, including while a screen is open.
        cameraViewController.processKeyInputs(client.options, frontViewKey, backViewKey);
    }
}
