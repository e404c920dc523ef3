// Stand-in for Minecraft's Gui: the open screen.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
    /**
     * Fixed size; the game uses its scaled window size.
     */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private Screen screen;

    public Screen screen() { return screen; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT, new Font());
    }
}
