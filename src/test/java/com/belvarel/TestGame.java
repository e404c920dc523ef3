/*
 * Builds a server and a client for the tests and provides the helpers they share. The constructor
 * makes the server from a seed, saved data and a list of dimensions. It joins one player in the
 * overworld at 0.5, 0.5 and binds the client to that player. join, spawn and tick then add
 * players, add entities and advance time. Passing server.save() to the second constructor gives a
 * reloaded game.
 */
package com.belvarel;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Starts the stand-in game through its loader: a server with an overworld and a nether, one player
 * standing on the ground at the origin, and the client playing that player.
 */
public final class TestGame {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final Minecraft client;

    public TestGame() {
        // The default game starts with no save data and has both the overworld and the nether.
        this(Map.of(), Level.OVERWORLD, Level.NETHER);
    }

    @SafeVarargs
    public TestGame(Map<String, Object> save, ResourceKey<Level>... dimensions) {
        // Seed 7 is fixed, so every game built here, reloads included, gets the same seed.
        server = new MinecraftServer(7L, save, List.of(dimensions));
        level = server.overworld();
        // The player must join before the client is built, since the client is bound to that
        // player.
        player = join(level, 0.5, 0.5);
        client = new Minecraft(player);
    }

    public ServerPlayer join(ServerLevel in, double x, double z) {
        ServerPlayer joined = new ServerPlayer(in);
        // Players are placed at ServerLevel.GROUND height; callers choose only x and z.
        joined.setPos(x, ServerLevel.GROUND, z);
        in.addFreshEntity(joined);
        return joined;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // spawn always uses the overworld level; entities for other dimensions need another route.
        T entity = type.create(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    public void tick(int ticks) {
        // Each step is one full server tick.
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
