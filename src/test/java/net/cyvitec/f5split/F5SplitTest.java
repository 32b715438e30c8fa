/*
 * Runs the mod's client entrypoints once against one static Minecraft client, then checks its two
 * view keys, its settings key, its Mod Menu screen and its settings file by setting key mappings
 * down or up and ticking that client. The client, the key mappings, the entrypoint instances and
 * the config held by ConfigManager outlive each test, so reset rewinds the camera, FOV, screen,
 * pending clicks and config file before every test. Every key change goes through key, which ticks
 * once, so whatever the mod registered on the client tick sees that change in the same tick.
 */
package net.cyvitec.f5split;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.YetAnotherConfigLib.ConfigScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.cyvitec.f5split.config.ConfigManager;
import net.cyvitec.f5split.config.ModConfig;
import net.cyvitec.f5split.enums.KeyMode;
import net.cyvitec.f5split.enums.ReturnMode;
import net.cyvitec.f5split.util.ModTexts;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Starts the mod once, as the game does, and drives it through its keys, screen and file. */
class F5SplitTest {
    /**
     * Built before the entrypoints run; its constructor registers key.togglePerspective, the F5
     * mapping that returnModeChoosesTheCameraAfterAView presses.
     */
    private static final Minecraft CLIENT = new Minecraft();
    /**
     * With the loader stub this is config/f5-split.json under the working directory; load writes
     * here before ConfigManager.load, so the tests expect the mod to read this file.
     */
    private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("f5-split.json");
    /**
     * Taken right after initialization and before any reset reloads the file, so the first test
     * sees what start-up itself read.
     */
    private static ModConfig loadedAtStart;

    @BeforeAll
    static void start() throws IOException {
        // Written before the entrypoints run so that their own load finds customFOV true, which
        // differs from the default false.
        load("{\"customFOV\": true}");
        // The loader stub makes a new instance of every class listed under "client" in each
        // fabric.mod.json on the class path, and each is initialized only here, once for the whole
        // class.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
        loadedAtStart = ConfigManager.get();
        CLIENT.player = new LocalPlayer();
    }

    @BeforeEach
    void reset() throws IOException {
        // With no file the defaults load, as settingsFileFallsBackToDefaults checks, so setter
        // calls one test makes on the shared config do not reach the next.
        load(null);
        CLIENT.options.setCameraType(CameraType.FIRST_PERSON);
        CLIENT.options.fov().set(70);
        CLIENT.gui.setScreen(null);
        // Clicks left unconsumed, as by a key in hold mode or with no player, are dropped.
        KeyMapping.ALL.values().forEach(key -> {
            while (key.consumeClick()) { }
        });
    }

    /** Writes the settings file, or deletes it for null, then loads it. */
    private static ModConfig load(String json) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (json != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, json);
        }
        // Tests below call setters on this returned object and expect the mod to use the change at
        // once, without the file being written.
        ConfigManager.load();
        return ConfigManager.get();
    }

    private static void key(String name, boolean down) {
        // The stub counts a click only when a mapping goes from up to down, so setting it down
        // twice with no up between counts one press.
        KeyMapping.ALL.get(name).setDown(down);
        CLIENT.tick();
    }

    private static void press(String name) {
        // Two ticks: the down tick delivers the click and the up tick lets a hold-mode view end.
        key(name, true);
        key(name, false);
    }

    private static CameraType camera() {
        return CLIENT.options.getCameraType();
    }

    @Test
    void startLoadsConfigAndRegistersKeysAndTickHandler() {
        assertTrue(loadedAtStart.isCustomFOV());
        assertTrue(KeyMapping.ALL.containsKey(ModTexts.KEY_BACK_VIEW));
        assertTrue(KeyMapping.ALL.containsKey(ModTexts.KEY_SETTINGS));
        press(ModTexts.KEY_FRONT_VIEW);
        assertEquals(CameraType.THIRD_PERSON_FRONT, camera());
        // Toggled off again, since reset only rewinds the camera and not what the mod remembers
        // about an open view.
        press(ModTexts.KEY_FRONT_VIEW);
    }

    @Test
    void viewKeysToggleTheirViewAndBack() {
        press(ModTexts.KEY_FRONT_VIEW);
        assertEquals(CameraType.THIRD_PERSON_FRONT, camera());
        press(ModTexts.KEY_FRONT_VIEW);
        assertEquals(CameraType.FIRST_PERSON, camera());
        press(ModTexts.KEY_BACK_VIEW);
        assertEquals(CameraType.THIRD_PERSON_BACK, camera());
        press(ModTexts.KEY_BACK_VIEW);
        assertEquals(CameraType.FIRST_PERSON, camera());
    }

    @Test
    void settingsKeyOpensScreenWhoseSaveWritesTheFile() throws IOException {
        press(ModTexts.KEY_SETTINGS);
        ConfigScreen screen = (ConfigScreen) CLIENT.gui.screen();
        // The indexes follow the order in which the mod built its options: option 0 is taken as
        // the custom FOV tick box and option 3 as the front view FOV slider, and 95 comes back
        // unchanged only if it lies inside the slider's range and on its step.
        screen.options().get(0).requestSet("true");
        screen.options().get(3).requestSet("95");
        // Each edited option's setter runs first, then the mod's save callback, which has to write
        // the file for the reload below to see 95.
        screen.save();
        screen.onClose(CLIENT.gui);
        assertNull(CLIENT.gui.screen());

        // Reading back from disk shows the values were written and not only held in memory.
        ConfigManager.load();
        assertTrue(ConfigManager.get().isCustomFOV());
        assertEquals(95.0, ConfigManager.get().getFrontViewFOV());
    }

    @Test
    void modMenuOpensSettingsScreenOverItsParent() {
        Screen parent = new Screen(Component.literal("Mods"));
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        Screen screen = api.getModConfigScreenFactory().create(parent);
        // Nothing here fills Component.LANGUAGE as Main does, so the title is compared as its bare
        // key.
        assertEquals("config.f5split.title", screen.getTitle().getString());
        screen.onClose(CLIENT.gui);
        assertSame(parent, CLIENT.gui.screen());
    }

    @Test
    void viewsUseTheLoadedFile() throws IOException {
        load("{\"backViewMode\": \"HOLD\", \"customFOV\": true, \"backViewFOV\": 100}");
        key(ModTexts.KEY_BACK_VIEW, true);
        assertEquals(CameraType.THIRD_PERSON_BACK, camera());
        assertEquals(100, CLIENT.options.fov().get());
        key(ModTexts.KEY_BACK_VIEW, false);
        assertEquals(CameraType.FIRST_PERSON, camera());
        assertEquals(70, CLIENT.options.fov().get());
    }

    @Test
    void holdModeLastsWhileTheKeyIsDown() {
        ConfigManager.get().setFrontViewMode(KeyMode.HOLD);
        // The second tick keeps the key down with no new click, and the view must not end on it.
        key(ModTexts.KEY_FRONT_VIEW, true);
        CLIENT.tick();
        assertEquals(CameraType.THIRD_PERSON_FRONT, camera());
        key(ModTexts.KEY_FRONT_VIEW, false);
        assertEquals(CameraType.FIRST_PERSON, camera());
    }

    @Test
    void switchingViewsKeepsTheStateFromBeforeTheFirst() {
        ConfigManager.get().setCustomFOV(true);
        ConfigManager.get().setBackViewFOV(100);
        CLIENT.options.fov().set(75);
        press(ModTexts.KEY_FRONT_VIEW);
        press(ModTexts.KEY_BACK_VIEW);
        assertEquals(CameraType.THIRD_PERSON_BACK, camera());
        assertEquals(100, CLIENT.options.fov().get());
        press(ModTexts.KEY_BACK_VIEW);
        assertEquals(CameraType.FIRST_PERSON, camera());
        // 75 is the FOV from before the front view, not whatever the front view set.
        assertEquals(75, CLIENT.options.fov().get());

        // Set down with no tick of its own, so the front click and the back click reach the mod in
        // the same tick; the asserts expect the back view, still open after the front key goes up.
        KeyMapping.ALL.get(ModTexts.KEY_FRONT_VIEW).setDown(true);
        press(ModTexts.KEY_BACK_VIEW);
        key(ModTexts.KEY_FRONT_VIEW, false);
        assertEquals(CameraType.THIRD_PERSON_BACK, camera());
        press(ModTexts.KEY_BACK_VIEW);
        assertEquals(CameraType.FIRST_PERSON, camera());
    }

    @Test
    void returnModeChoosesTheCameraAfterAView() {
        for (ReturnMode mode : ReturnMode.values()) {
            CLIENT.options.setCameraType(CameraType.FIRST_PERSON);
            // The stub's F5 steps one CameraType forward by ordinal, here FIRST_PERSON to
            // THIRD_PERSON_BACK.
            press("key.togglePerspective");
            assertEquals(CameraType.THIRD_PERSON_BACK, camera());
            ConfigManager.get().setReturnMode(mode);
            press(ModTexts.KEY_FRONT_VIEW);
            press(ModTexts.KEY_FRONT_VIEW);
            // FIRST drops to first person; each other mode is expected to restore the third person
            // back camera from before the view.
            assertEquals(mode == ReturnMode.FIRST ? CameraType.FIRST_PERSON : CameraType.THIRD_PERSON_BACK, camera());
        }
    }

    @Test
    void customFovOffLeavesTheFov() {
        ConfigManager.get().setFrontViewFOV(95);
        CLIENT.options.fov().set(80);
        press(ModTexts.KEY_FRONT_VIEW);
        assertEquals(80, CLIENT.options.fov().get());
        press(ModTexts.KEY_FRONT_VIEW);
        assertEquals(80, CLIENT.options.fov().get());
    }

    @Test
    void keysDoNothingWithoutAPlayer() {
        // The client is shared, so the finally block puts a player back even when an assertion
        // fails.
        CLIENT.player = null;
        try {
            press(ModTexts.KEY_FRONT_VIEW);
            press(ModTexts.KEY_SETTINGS);
            assertEquals(CameraType.FIRST_PERSON, camera());
            assertNull(CLIENT.gui.screen());
        } finally {
            CLIENT.player = new LocalPlayer();
        }
    }

    @Test
    void settingsKeyOverAnOpenScreenIsUsedUp() {
        Screen open = new Screen(Component.literal("Open"));
        CLIENT.gui.setScreen(open);
        press(ModTexts.KEY_SETTINGS);
        assertSame(open, CLIENT.gui.screen());
        CLIENT.gui.setScreen(null);
        // A tick with no screen open shows the earlier click was used up rather than kept to open
        // the settings later.
        CLIENT.tick();
        assertNull(CLIENT.gui.screen());
    }

    @Test
    void settingsFileFallsBackToDefaults() throws IOException {
        load("{\"returnMode\": \"FIRST\"}");
        // Deleting the file gives the defaults, not the FIRST loaded just before.
        assertEquals(ReturnMode.PREVIOUS, load(null).getReturnMode());
        load("{\"returnMode\": \"FIRST\"}");
        assertEquals(ReturnMode.PREVIOUS, load("not json").getReturnMode());

        // An unknown constant and a null each fall back to their own default, valid fields are
        // kept, and missing ones take defaults.
        ModConfig config = load("{\"frontViewMode\": \"SIDEWAYS\", \"backViewMode\": null,"
            + " \"returnMode\": \"FIRST\", \"backViewFOV\": 100}");
        assertEquals(KeyMode.TOGGLE, config.getFrontViewMode());
        assertEquals(KeyMode.TOGGLE, config.getBackViewMode());
        assertEquals(ReturnMode.FIRST, config.getReturnMode());
        assertEquals(100.0, config.getBackViewFOV());
        assertFalse(config.isCustomFOV());
        assertEquals(70.0, config.getFrontViewFOV());
    }
}
