// Stand-in for Minecraft's ServerLevel: blocks over flat ground, entities, chunks, saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    /** Blocks below this height are ground; the rest is air unless set. */
    public static final int GROUND = 64;
    private static final int MAX_Y = 320;
    private static final int PLAYER_CHUNK_RADIUS = 4;
    private final MinecraftServer server;
    private final long seed;
    private final int minY;
    private long gameTime;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<ChunkPos> loadedChunks = new HashSet<>();
    private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();
    private final DimensionDataStorage dataStorage;
    private final DamageSources damageSources = new DamageSources();

    @SuppressWarnings("unchecked")
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed, Map<String, Object> save) {
        this.server = server;
        this.seed = seed;
        // Only the Nether starts at 0 here; Minecraft's End does too.
        this.minY = dimension.equals(NETHER) ? 0 : -64;
        this.dataStorage = new DimensionDataStorage((Map<String, Object>) save.getOrDefault("data", Map.of()));
        for (Map<String, Object> saved : (List<Map<String, Object>>) save.getOrDefault("entities", List.of())) {
            Entity entity = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse((String) saved.get("id"))).create(this);
            entity.load(new ValueInput(saved));
            addFreshEntity(entity);
        }
    }

    public MinecraftServer getServer() { return server; }

    public long getSeed() { return seed; }

    public long getGameTime() { return gameTime; }

    public int getMinY() { return minY; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Override public DamageSources damageSources() { return damageSources; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        return (pos.getY() >= minY && pos.getY() < GROUND ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /**
     * Flags are ignored and true is returned even outside the height range or for an unchanged
     * state, where Minecraft's returns false.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * The type is ignored: each counts the top non-air block, 64 on bare ground, while Minecraft's
     * types treat fluids, leaves and passable blocks differently.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = MAX_Y - 1; y >= minY; y--) {
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
        }
        return minY;
    }

    public void getChunk(int chunkX, int chunkZ) {
        loadedChunks.add(new ChunkPos(chunkX, chunkZ));
    }

    /** A chunk is loaded and ticking once getChunk loaded it, or while a player is within a few chunks. */
    public boolean areEntitiesActuallyLoadedAndTicking(ChunkPos chunk) {
        return loadedChunks.contains(chunk) || players().stream().anyMatch(player ->
                Math.abs((player.blockPosition().getX() >> 4) - chunk.x()) <= PLAYER_CHUNK_RADIUS
                        && Math.abs((player.blockPosition().getZ() >> 4) - chunk.z()) <= PLAYER_CHUNK_RADIUS);
    }

    public boolean hasChunkAt(BlockPos pos) {
        return areEntitiesActuallyLoadedAndTicking(new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4));
    }

    /** Walks the segment in small steps and stops at the first block that blocks motion. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 step = context.to().subtract(context.from());
        // Sampling every 0.05 blocks treats blocking blocks as full cubes and ignores the
        // context's modes; Minecraft's clip traces exact shapes.
        int steps = (int) Math.ceil(step.length() / 0.05);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = steps == 0 ? context.from() : context.from().add(step.scale((double) i / steps));
            if (getBlockState(BlockPos.containing(point)).blocksMotion()) return new BlockHitResult(point, HitResult.Type.BLOCK);
        }
        return new BlockHitResult(context.to(), HitResult.Type.MISS);
    }

    public boolean noCollision(Entity entity) {
        return !anyBlock(entity.getBoundingBox(), BlockState::blocksMotion);
    }

    public boolean containsAnyLiquid(AABB box) {
        return anyBlock(box, BlockState::isLiquid);
    }

    private boolean anyBlock(AABB box, Predicate<BlockState> test) {
        for (int x = (int) Math.floor(box.minX()); x < Math.ceil(box.maxX()); x++)
            for (int y = (int) Math.floor(box.minY()); y < Math.ceil(box.maxY()); y++)
                for (int z = (int) Math.floor(box.minZ()); z < Math.ceil(box.maxZ()); z++)
                    if (test.test(getBlockState(new BlockPos(x, y, z)))) return true;
        return false;
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(entity -> !entity.isRemoved() && type.isInstance(entity)).map(type::cast)
                .filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
    }

    public List<Entity> getAllEntities() { return getEntitiesOfClass(Entity.class, AABB.INFINITE, entity -> true); }

    public List<ServerPlayer> players() {
        return getEntitiesOfClass(ServerPlayer.class, AABB.INFINITE, player -> true);
    }

    public Player getPlayerByUUID(UUID id) {
        return players().stream().filter(player -> player.getUUID().equals(id)).findFirst().orElse(null);
    }

    /**
     * Does nothing here; Minecraft's sends the particles to players nearby.
     */
    public void sendParticles(SimpleParticleType particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {}

    /**
     * Does nothing here; Minecraft's plays the sound to players nearby.
     */
    public void playSound(Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {}

    /** Advances the game time, ticks each entity once, and starts or stops each entity being seen by players. */
    public void tick() {
        gameTime++;
        // Each entity ticks wherever it is, whereas Minecraft ticks only entities in ticking
        // chunks.
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
        updateTracking();
    }

    private void updateTracking() {
        seenBy.entrySet().removeIf(tracked -> {
            if (!tracked.getKey().isRemoved()) return false;
            tracked.getValue().forEach(tracked.getKey()::stopSeenByPlayer);
            return true;
        });
        List<ServerPlayer> players = players();
        for (Entity entity : entities) {
            Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, key -> new HashSet<>());
            double range = entity.getType().clientTrackingRange() * 16.0;
            for (ServerPlayer player : players) {
                boolean near = player != entity
                        && entity.position().subtract(player.position()).horizontalDistanceSqr() <= range * range;
                if (near && seen.add(player)) entity.startSeenByPlayer(player);
                if (!near && seen.remove(player)) entity.stopSeenByPlayer(player);
            }
            seen.removeIf(player -> {
                if (!player.isRemoved()) return false;
                entity.stopSeenByPlayer(player);
                return true;
            });
        }
    }

    /** The level as plain values: its saved entities (players aside) and its saved data. */
    public Map<String, Object> save() {
        List<Map<String, Object>> savedEntities = new ArrayList<>();
        for (Entity entity : getAllEntities()) {
            if (entity instanceof Player || !entity.getType().canSerialize()) continue;
            ValueOutput output = new ValueOutput();
            entity.save(output);
            savedEntities.add(output.values());
        }
        return Map.of("entities", savedEntities, "data", dataStorage.save());
    }
}
