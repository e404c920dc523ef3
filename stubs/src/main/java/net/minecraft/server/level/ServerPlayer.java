// Stand-in for Minecraft's ServerPlayer: keeps the messages and boss bars it gets.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> overlayMessages = new ArrayList<>();
    /** The boss bars this player is shown. */
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public void sendSystemMessage(Component message, boolean overlay) {
        (overlay ? overlayMessages : chatMessages).add(message);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer());
    }
}
