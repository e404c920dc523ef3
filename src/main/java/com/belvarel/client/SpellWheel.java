/*
 * A non-pausing screen that lays out eight guardian choices on an ellipse and sends the chosen
 * slot to the server as a SummonPayload. Each frame, the render pass redraws the boxes and
 * recomputes which one is under the mouse. Clicks then use that index, and number keys pick a slot
 * directly. The arrays are indexed by slot 0 to 7, which is also the payload value.
 */
package com.belvarel.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.belvarel.SummonPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public final class SpellWheel extends Screen {
    private static final String[] NAMES = {"VOID", "EMBER", "SOUL", "FROST", "GROVE", "DUNE", "TIDE", "DEEPSTONE"};
    private static final String[] DETAILS = {
            "Explosive End crystals", "Burning strikes", "Withering soul curse", "Freezing aura",
            "Healing roots", "Blinding sandstorm", "Surging water", "Seismic shockwave"
    };
    public static final int[] COLORS = {0xFFBC77FF, 0xFFFF853F, 0xFF4FF3DF, 0xFFADEAFF, 0xFF86D66F,
            0xFFFFDA84, 0xFF49BEEE, 0xFF39BAAE};
    /**
     * Holds -1 when no box is under the mouse. Clicks read the value from the most recent frame.
     */
    private int hovered = -1;

    public SpellWheel() { super(Component.literal("Dominion Summoning")); }

    @Override public boolean isPauseScreen() { return false; }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(0, 0, width, height, 0xC9090B16);
        int cx = width / 2;
        int cy = height / 2 - 12;
        // The ellipse shrinks to fit small windows. For example, a width of 400 gives radiusX 150,
        // and a width of 300 gives 105.
        double radiusX = Math.min(150, (width - 90) / 2.0);
        double radiusY = Math.min(90, (height - 100) / 2.0);
        hovered = -1;
        graphics.centeredText(font, "DOMINION", cx, cy - 13, 0xFFFFDA75);
        graphics.centeredText(font, "Choose a guardian", cx, cy + 3, 0xFFB4BCD2);
        for (int i = 0; i < 8; i++) {
            // Slot 0 starts at the top, and each step turns π/4. Screen y grows downward, so slot
            // 2 at angle 0 lands on the right and the slots run clockwise.
            double angle = -Math.PI / 2 + (Math.PI * i / 4);
            int x = cx + (int)(Math.cos(angle) * radiusX);
            int y = cy + (int)(Math.sin(angle) * radiusY);
            // The hit test uses the same 80x38 area as the outer fill below. If boxes overlap on a
            // small screen, the later index wins.
            boolean over = Math.abs(mouseX - x) < 40 && Math.abs(mouseY - y) < 19;
            if (over) hovered = i;
            graphics.fill(x - 40, y - 19, x + 40, y + 19, over ? COLORS[i] : 0xFF282A3B);
            graphics.fill(x - 38, y - 17, x + 38, y + 17, 0xFF131727);
            graphics.centeredText(font, (i + 1) + " " + NAMES[i], x, y - 4, COLORS[i]);
        }
        if (hovered >= 0) graphics.centeredText(font, DETAILS[hovered], cx, height - 31, COLORS[hovered]);
        graphics.centeredText(font, "Click or press 1–8 • Esc to close", cx, height - 16, 0xFFC1C6D7);
    }

    private void cast(int slot) {
        ClientPlayNetworking.send(new SummonPayload(slot));
        // Closing right after sending keeps one choice from sending more than one payload.
        onClose();
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (event.button() == 0 && hovered >= 0) {
            cast(hovered);
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.key() >= InputConstants.KEY_1 && event.key() <= InputConstants.KEY_8) {
            // Key codes for 1 through 8 are consecutive, so subtracting KEY_1 yields slots 0 to 7.
            cast(event.key() - InputConstants.KEY_1);
            return true;
        }
        return super.keyPressed(event);
    }
}
