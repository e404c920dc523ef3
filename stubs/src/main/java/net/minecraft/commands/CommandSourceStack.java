// Stand-in for Minecraft's CommandSourceStack: keeps the replies it gets.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    public final List<Component> replies = new ArrayList<>();
    private final MinecraftServer server;

    public CommandSourceStack(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        // The broadcast flag is ignored and every reply is kept.
        replies.add(message.get());
    }
}
