/*
 * Client entry point: loads the saved config, then registers the key mappings and the tick
 * handler, and logs once startup is done.
 */
package net.cyvitec.f5split.client;

import net.cyvitec.f5split.F5Split;
import net.cyvitec.f5split.client.event.KeyInputHandler;
import net.cyvitec.f5split.config.ConfigManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Main class for the F5 Split mod for the client side.
 */
@Environment(EnvType.CLIENT)
public final class F5SplitClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Must come before registration, since ConfigManager.get() throws until load() has run.
        ConfigManager.load();
        KeyInputHandler.register();

        F5Split.LOGGER.info("[F5 Split] Initialized");
    }
}
