/*
 * Holds one shared ModConfig, read from f5-split.json in the loader's config directory and written
 * back as pretty-printed JSON. load() must run before get(), which throws otherwise, and save()
 * writes whatever instance currently holds.
 */
package net.cyvitec.f5split.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyvitec.f5split.F5Split;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Manages the configuration for the F5 Split mod.
 */
public final class ConfigManager {
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
        .getConfigDir()
        .resolve("f5-split.json");

    private static final Gson GSON = new GsonBuilder()
        .setPrettyPrinting()
        .create();

    private static ModConfig instance;

    private ConfigManager() {}

    public static ModConfig get() {
        if (instance == null) {
            throw new IllegalStateException("ConfigManager.load() must be called before get()");
        }
        return instance;
    }

    public static void load() {
        ModConfig loaded = null;

        if (Files.exists(CONFIG_PATH)) {
            try {
                // A missing file skips parsing. An empty file makes Gson return null, and any read
                // or parse error is logged; both cases fall back to defaults.
                loaded = GSON.fromJson(Files.readString(CONFIG_PATH), ModConfig.class);
            } catch (Exception e) {
                F5Split.LOGGER.error("[F5 Split] Failed to load config, using defaults", e);
            }
        }

        instance = loaded != null ? loaded : ModConfig.defaults();
        // Replaces enum fields that the JSON explicitly set to null with their default values.
        instance.validate();
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(instance));
        } catch (IOException e) {
            F5Split.LOGGER.error("[F5 Split] Failed to save config", e);
        }
    }
}
