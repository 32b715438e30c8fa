/*
 * Constant translation-key strings for front view, back view and settings; the class cannot be
 * instantiated.
 */
package net.cyvitec.f5split.util;

public final class ModTexts {

    public static final String KEY_FRONT_VIEW = "key.f5split.frontview";
    public static final String KEY_BACK_VIEW = "key.f5split.backview";
    public static final String KEY_SETTINGS = "key.f5split.settings";

    private ModTexts() {
    }
}
