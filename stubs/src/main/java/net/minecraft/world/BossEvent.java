// Stand-in for Minecraft's BossEvent: a boss bar's progress.
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public class BossEvent {
    private float progress = 1.0F;

    /**
     * All four arguments are ignored; Minecraft's keeps them.
     */
    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {}

    public float getProgress() { return progress; }

    public void setProgress(float progress) { this.progress = progress; }

    public enum BossBarColor { YELLOW }

    public enum BossBarOverlay { PROGRESS }
}
