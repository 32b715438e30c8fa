package net.cyvitec.f5split.enums;

import net.cyvitec.f5split.util.Translatable;

/**
 * Defines how a camera-mode key is activated.
 */
public enum KeyMode implements Translatable {
    /**
     * The camera mode stays active until the key is pressed again.
     */
    TOGGLE("toggle"),

    /**
     * The camera mode is active only while the key is held.
     */
    HOLD("hold");

    /**
     * Gson stores constants by name, so renaming one resets saved settings to the default on load.
     */
    private final String id;

    KeyMode(String id) {
        this.id = id;
    }

    @Override
    public String getTranslationKey() {
        // Gives f5split.mode.toggle or f5split.mode.hold, using the same prefix as ReturnMode.
        return "f5split.mode." + id;
    }
}
