// Stand-in for Minecraft (plain): a text, literal or looked up in the loaded language files.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public final class Component {
    /** Language entries by key, filled by the game from each mod's language file. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translate;

    private Component(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    /** A key with no language entry shows as the raw key. */
    public String getString() {
        return translate ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
