// Stand-in for Minecraft (plain): holds the screen that is shown, if any.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }
}
