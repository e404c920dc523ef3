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
    /** The messages shown above the hotbar; the stand-in keeps no chat. */
    public final List<Component> overlayMessages = new ArrayList<>();
    /** The boss bars this player is shown. */
    public final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public void sendSystemMessage(Component message, boolean overlay) {
        if (overlay) overlayMessages.add(message);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level().getServer());
    }
}
