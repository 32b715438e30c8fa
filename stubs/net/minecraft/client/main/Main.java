// Stand-in for the game (Minecraft with Fabric and Mod Menu): starts the mods as the game does, then
// drives them by lines typed on standard input, one client tick a line.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib.ConfigScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public final class Main {
    private Main() {}

    /**
     * The game's Main opens a window and runs its render loop; this one instead loads each mod's
     * en_us.json into Component.LANGUAGE itself, then reads commands from standard input and runs
     * one client tick a line until input ends or quit is typed.
     */
    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        for (JsonObject mod : loader.getAllMods()) {
            String lang = "/assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
            try (InputStream in = Main.class.getResourceAsStream(lang)) {
                if (in == null) continue;
                JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
        Minecraft client = new Minecraft();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        client.player = new LocalPlayer();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
            Screen before = client.gui.screen();
            boolean edited = run(client, line.trim());
            client.tick();
            Screen screen = client.gui.screen();
            if (screen instanceof ConfigScreen config && (edited || screen != before)) {
                System.out.println(config.getTitle().getString());
                List<Option<?>> options = config.options();
                for (int i = 0; i < options.size(); i++) {
                    Option<?> option = options.get(i);
                    System.out.println((i + 1) + ". " + option.name().getString() + ": " + option.formattedValue().getString());
                }
            }
            System.out.println("camera=" + client.options.getCameraType().name() + " fov=" + client.options.fov().get()
                + " screen=" + (screen == null ? "none" : screen.getTitle().getString()));
        }
    }

    /** Runs one typed line; true when it edited an option of the open config screen. */
    private static boolean run(Minecraft client, String line) {
        String[] words = line.split("\\s+", 3);
        Screen screen = client.gui.screen();
        ConfigScreen config = screen instanceof ConfigScreen c ? c : null;
        switch (words[0]) {
            case "", "tick" -> {
                return false;
            }
            case "down", "up" -> {
                KeyMapping key = words.length == 2 ? KeyMapping.ALL.get(words[1]) : null;
                if (key == null) System.out.println("no key mapping " + (words.length > 1 ? words[1] : ""));
                else key.setDown(words[0].equals("down"));
                return false;
            }
            case "modmenu" -> {
                Screen mods = new Screen(Component.literal("Mods"));
                client.gui.setScreen(mods);
                // Mod Menu lists the mods and opens one settings screen when one is chosen; here
                // each entrypoint's screen replaces the one before, so with several only the last
                // stays open.
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    client.gui.setScreen(api.getModConfigScreenFactory().create(mods));
                }
                return false;
            }
            default -> {
            }
        }
        if (screen != null && line.equals("close")) {
            screen.onClose(client.gui);
        } else if (config != null && line.equals("save")) {
            config.save();
        } else if (config != null && (words[0].equals("set") && words.length == 3 || words[0].equals("reset") && words.length == 2)) {
            Option<?> option;
            try {
                option = config.options().get(Integer.parseInt(words[1]) - 1);
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println("no option " + words[1]);
                return false;
            }
            try {
                if (words.length == 3) option.requestSet(words[2]);
                else option.requestSetDefault();
                return true;
            } catch (IllegalArgumentException e) {
                System.out.println("invalid value " + words[2]);
            }
        } else {
            System.out.println("unknown command: " + line);
        }
        return false;
    }
}
