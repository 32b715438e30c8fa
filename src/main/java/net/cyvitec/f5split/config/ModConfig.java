package net.cyvitec.f5split.config;

import net.cyvitec.f5split.enums.KeyMode;
import net.cyvitec.f5split.enums.ReturnMode;

/**
 * Configuration schema for the F5 Split mod.
 */
public final class ModConfig {
    /**
     * Field initializers are the defaults. defaults() and validate() read them, and Gson keeps
     * them for fields missing from the JSON because a no-arg constructor exists.
     */
    KeyMode frontViewMode = KeyMode.TOGGLE;
    KeyMode backViewMode = KeyMode.TOGGLE;
    ReturnMode returnMode = ReturnMode.PREVIOUS;
    boolean customFOV = false;
    /**
     * validate() does not check the FOV values, so a hand-edited file can hold numbers outside the
     * slider's 30 to 110 range.
     */
    double frontViewFOV = 70.0;
    double backViewFOV = 70.0;

    /**
     * Package-private, so code outside this package gets instances from defaults() or
     * ConfigManager.
     */
    ModConfig() {
    }

    /**
     * Returns a new object on every call, so callers may change it without touching the loaded
     * config.
     */
    public static ModConfig defaults() {
        return new ModConfig();
    }

    /**
     * Gets the current front view key mode.
     *
     * @return the current front view key mode
     */
    public KeyMode getFrontViewMode() {
        return frontViewMode;
    }

    /**
     * Gets the current back view key mode.
     *
     * @return the current back view key mode
     */
    public KeyMode getBackViewMode() {
        return backViewMode;
    }

    /**
     * Gets the current return mode.
     *
     * @return the current return mode
     */
    public ReturnMode getReturnMode() {
        return returnMode;
    }

    /**
     * Checks if custom FOV is enabled.
     *
     * @return true if custom FOV is enabled, false otherwise
     */
    public boolean isCustomFOV() {
        return customFOV;
    }

    /**
     * Gets the current front view FOV.
     *
     * @return the current front view FOV
     */
    public double getFrontViewFOV() {
        return frontViewFOV;
    }

    /**
     * Gets the current back view FOV.
     *
     * @return the current back view FOV
     */
    public double getBackViewFOV() {
        return backViewFOV;
    }

    /**
     * Sets the front view key mode.
     *
     * @param frontViewMode the front view key mode to set
     */
    public void setFrontViewMode(KeyMode frontViewMode) {
        // Setters accept null. validate() only repairs enums at load time, so a null set here
        // stays until the next load.
        this.frontViewMode = frontViewMode;
    }

    /**
     * Sets the back view key mode.
     *
     * @param backViewMode the back view key mode to set
     */
    public void setBackViewMode(KeyMode backViewMode) {
        this.backViewMode = backViewMode;
    }

    /**
     * Sets the return mode.
     *
     * @param returnMode the return mode to set
     */
    public void setReturnMode(ReturnMode returnMode) {
        this.returnMode = returnMode;
    }

    /**
     * Enables or disables custom FOV.
     *
     * @param customFOV true to enable custom FOV, false to disable
     */
    public void setCustomFOV(boolean customFOV) {
        this.customFOV = customFOV;
    }

    /**
     * Sets the front view FOV.
     *
     * @param frontViewFOV the front view FOV to set
     */
    public void setFrontViewFOV(double frontViewFOV) {
        this.frontViewFOV = frontViewFOV;
    }

    /**
     * Sets the back view FOV.
     *
     * @param backViewFOV the back view FOV to set
     */
    public void setBackViewFOV(double backViewFOV) {
        this.backViewFOV = backViewFOV;
    }

    /**
     * Only the enum fields can be null. Booleans and doubles are primitives and are left
     * unchecked.
     */
    public void validate() {
        ModConfig def = defaults();
        if (frontViewMode == null) frontViewMode = def.frontViewMode;
        if (backViewMode == null) backViewMode = def.backViewMode;
        if (returnMode == null) returnMode = def.returnMode;
    }
}
