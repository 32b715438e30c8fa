/*
 * Switches the camera between third-person front and back views from two key bindings and later
 * restores the earlier camera and FOV. Each call to processKeyInputs runs both keys through
 * processSingleView, which uses toggle or hold logic to call activateView or
 * deactivateCurrentView. The two views exclude each other, so activating one clears the other's
 * flags. The camera type and FOV from before the first activation are saved once. Deactivation
 * returns to that saved camera or to first person, depending on config.
 */
package net.cyvitec.f5split.handler;

import net.cyvitec.f5split.config.ConfigManager;
import net.cyvitec.f5split.config.ModConfig;
import net.cyvitec.f5split.enums.KeyMode;
import net.cyvitec.f5split.enums.ReturnMode;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;

public final class CameraViewController {

    private boolean frontViewActive = false;
    private boolean backViewActive = false;
    
    private boolean frontToggled = false;
    private boolean backToggled = false;
    private boolean frontHoldActive = false;
    private boolean backHoldActive = false;
    
    /**
     * Snapshot of the settings to restore; valid only while originalStateSaved is true.
     */
    private CameraType originalCameraType = CameraType.FIRST_PERSON;
    private int originalFOV = 70;
    private boolean originalStateSaved = false;

    public void processKeyInputs(Options options, KeyMapping frontKey, KeyMapping backKey) {
        // Config is read on every call, so changed modes or FOVs apply from the next call.
        ModConfig config = ConfigManager.get();
        
        // -1 leaves the current FOV untouched
        processSingleView(options, frontKey, config.getFrontViewMode(), 
            CameraType.THIRD_PERSON_FRONT, 
            config.isCustomFOV() ? (int) config.getFrontViewFOV() : -1,
            true);
            
        processSingleView(options, backKey, config.getBackViewMode(), 
            CameraType.THIRD_PERSON_BACK, 
            config.isCustomFOV() ? (int) config.getBackViewFOV() : -1,
            false);
    }

    private void processSingleView(Options options, KeyMapping key, KeyMode mode, 
                                   CameraType targetCamera, int customFOV, boolean isFront) {
        // Flags are copied before any change, because activateView may clear the other view's
        // flags during this call.
        boolean toggled = isFront ? frontToggled : backToggled;
        boolean holding = isFront ? frontHoldActive : backHoldActive;

        if (mode == KeyMode.TOGGLE) {
            if (key.consumeClick()) {
                if (toggled) {
                    deactivateCurrentView(options);
                    setToggleState(isFront, false);
                } else {
                    activateView(options, targetCamera, customFOV, isFront);
                    setToggleState(isFront, true);
                }
            }
        } else {
            // Hold mode acts only on edges: it activates once on press and deactivates once on
            // release. If the other view took over meanwhile, this view's hold flag was cleared,
            // so its release does nothing.
            boolean pressed = key.isDown();
            if (pressed && !holding) {
                activateView(options, targetCamera, customFOV, isFront);
                setHoldState(isFront, true);
            } else if (!pressed && holding) {
                deactivateCurrentView(options);
                setHoldState(isFront, false);
            }
        }
    }

    private void activateView(Options options, CameraType targetCamera, int customFOV, boolean isFront) {
        // The snapshot is taken only when no view is active. Example: from first person, pressing
        // front saves FIRST_PERSON; switching straight to back saves nothing, so leaving back
        // still returns to FIRST_PERSON.
        if (!frontViewActive && !backViewActive) {
            saveOriginalState(options);
        }

        if (isFront) {
            backViewActive = false;
            backToggled = false;
            backHoldActive = false;
            frontViewActive = true;
        } else {
            frontViewActive = false;
            frontToggled = false;
            frontHoldActive = false;
            backViewActive = true;
        }

        options.setCameraType(targetCamera);
        // -1 means custom FOV is off.
        if (customFOV != -1) {
            options.fov().set(customFOV);
        }
    }

    private void deactivateCurrentView(Options options) {
        frontViewActive = false;
        backViewActive = false;
        frontToggled = false;
        backToggled = false;
        frontHoldActive = false;
        backHoldActive = false;

        // If nothing was saved, the camera is left unchanged.
        if (originalStateSaved) {
            ModConfig config = ConfigManager.get();
            
            if (config.getReturnMode() == ReturnMode.PREVIOUS) {
                options.setCameraType(originalCameraType);
            } else {
                options.setCameraType(CameraType.FIRST_PERSON);
            }
            
            if (config.isCustomFOV()) {
                options.fov().set(originalFOV);
            }
            
            // Clearing the flag lets the next activation take a fresh snapshot.
            originalStateSaved = false;
        }
    }

    private void saveOriginalState(Options options) {
        if (!originalStateSaved) {
            originalCameraType = options.getCameraType();
            originalFOV = options.fov().get();
            originalStateSaved = true;
        }
    }

    private void setToggleState(boolean isFront, boolean state) {
        if (isFront) frontToggled = state;
        else backToggled = state;
    }

    private void setHoldState(boolean isFront, boolean state) {
        if (isFront) frontHoldActive = state;
        else backHoldActive = state;
    }
}
