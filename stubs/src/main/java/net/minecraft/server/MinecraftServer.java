// Stand-in for Minecraft's server: levels, tasks, tick, commands, saving.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import standin.Loader;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Commands commands;

    /** Starts a server with the given dimensions, loading them from a save made by {@link #save()} (or an empty map). */
    @SuppressWarnings("unchecked")
    public MinecraftServer(long seed, Map<String, Object> save, List<ResourceKey<Level>> dimensions) {
        Loader.launch();
        for (ResourceKey<Level> dimension : dimensions) {
            levels.put(dimension, new ServerLevel(this, dimension, seed,
                    (Map<String, Object>) save.getOrDefault(dimension.identifier().toString(), Map.of())));
        }
        commands = new Commands(Commands.CommandSelection.INTEGRATED);
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public Commands getCommands() { return commands; }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        levels.values().forEach(ServerLevel::tick);
        // Only END_SERVER_TICK listeners run here; on a real Fabric server START_SERVER_TICK
        // listeners also run, before the tick.
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public Map<String, Object> save() {
        Map<String, Object> save = new HashMap<>();
        levels.forEach((dimension, level) -> save.put(dimension.identifier().toString(), level.save()));
        return save;
    }
}
