// Stand-in for Minecraft's ServerBossEvent: a boss bar that players are shown or no longer shown.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        super(id, name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) { player.bossEvents.add(this); }

    public void removePlayer(ServerPlayer player) { player.bossEvents.remove(this); }
}
