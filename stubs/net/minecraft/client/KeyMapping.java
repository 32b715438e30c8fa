// Stand-in for Minecraft (plain): a named key that the game presses and releases.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The mappings known to the game, by name; only these can be pressed. */
    public static final Map<String, KeyMapping> ALL = new HashMap<>();

    private final String name;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Each press counts one click. */
    public void setDown(boolean down) {
        if (down && !this.down) clicks++;
        this.down = down;
    }

    public boolean isDown() {
        return down;
    }

    /** True once for each press not yet consumed. */
    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
