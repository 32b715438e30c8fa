// Stand-in for Minecraft (plain): a screen with a title; closing a plain one leaves no screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;

    public Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public void onClose(Gui gui) {
        gui.setScreen(null);
    }
}
