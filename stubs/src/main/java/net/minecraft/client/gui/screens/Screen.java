// Stand-in for Minecraft's Screen: size, font, Escape closing it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width;
    public int height;
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height, Font font) {
        this.width = width;
        this.height = height;
        this.font = font;
    }

    public Component getTitle() { return title; }

    public boolean isPauseScreen() { return true; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) { return false; }

    public boolean keyPressed(KeyEvent event) {
        // Escape always closes here; the game first asks shouldCloseOnEsc.
        if (event.key() != InputConstants.KEY_ESCAPE) return false;
        onClose();
        return true;
    }

    public void onClose() { Minecraft.getInstance().gui.setScreen(null); }
}
