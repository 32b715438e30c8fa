package net.cyvitec.f5split.enums;

import net.cyvitec.f5split.util.Translatable;

/**
 * Defines where the camera returns after leaving the split view.
 */
public enum ReturnMode implements Translatable {
    /**
     * Returns to the perspective used before activating this split view.
     */
    PREVIOUS("previous"),

    /**
     * Returns to the player's regular first-person perspective.
     */
    FIRST("first");

    private final String id;

    ReturnMode(String id) {
        this.id = id;
    }

    @Override
    public String getTranslationKey() {
        // Same f5split.mode. prefix as KeyMode, e.g. f5split.mode.previous, so an id equal to a
        // KeyMode id would share its label.
        return "f5split.mode." + id;
    }
}
