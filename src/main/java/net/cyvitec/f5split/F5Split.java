package net.cyvitec.f5split;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main class for the F5 Split mod.
 */
public final class F5Split {
    /**
     * The mod identifier.
     */
    public static final String MOD_ID = "f5-split";

    /**
     * The logger used for logging messages.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Never instantiated; it only holds shared constants and the id helper.
     */
    private F5Split() {}

    /**
     * Creates an identifier for a given path.
     *
     * @param path the path to create the identifier for
     * @return the generated identifier
     */
    public static Identifier id(String path) {
        // Namespace is always MOD_ID, so id("main") gives f5-split:main.
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
