/*
 * Builds one blackstone-and-gold fortress with a PiglinWarlord boss per level. The centre is a
 * seed-derived chunk centre within 16 chunks of the origin at fixed y 64, and it is recomputed on
 * every call rather than stored. tick checks every 40 game ticks and waits until that chunk ticks
 * entities. It then builds and records generated; the codec saves only that flag.
 */
package com.belvarel;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class GildedBastion extends SavedData {
    boolean generated;
    private static final SavedDataType<GildedBastion> TYPE = new SavedDataType<>(BelvaRel.id("gilded_bastion"), GildedBastion::new, Codec.BOOL.xmap(v -> { GildedBastion d = new GildedBastion(); d.generated = v; return d; }, d -> d.generated), null);

    /**
     * nextInt(33) gives 0..32, so each coordinate is -248..264; for example 20 gives (20-16)*16+8
     * = 72.
     */
    public static BlockPos target(ServerLevel level) { Random random = new Random(level.getSeed() ^ 0xba5710L); return new BlockPos((random.nextInt(33) - 16) * 16 + 8, 64, (random.nextInt(33) - 16) * 16 + 8); }
    public static void tick(ServerLevel level) { if (level == null || level.getGameTime() % 40L != 0) return; GildedBastion data = level.getDataStorage().computeIfAbsent(TYPE); if (data.generated) return; BlockPos center = target(level); if (!level.areEntitiesActuallyLoadedAndTicking(new ChunkPos(center.getX() >> 4, center.getZ() >> 4))) return; build(level, center); data.generated = true; data.setDirty(); }

    public static void build(ServerLevel level, BlockPos center) {
        // Load every chunk the structure covers before placing blocks
        for (int x = -32; x <= 32; x += 16) for (int z = -32; z <= 32; z += 16) level.getChunk(center.getX() + x >> 4, center.getZ() + z >> 4);
        for (int x = -28; x <= 28; x++) for (int z = -28; z <= 28; z++) for (int y = -3; y <= 17; y++) {
            // Wall is the 3-block outer ring (|x| or |z| from 26 to 28); tower is each corner
            // square where both exceed 21.
            boolean wall = Math.abs(x) >= 26 || Math.abs(z) >= 26, tower = Math.abs(x) >= 22 && Math.abs(z) >= 22; Block b = Blocks.AIR;
            // Floor spans y -3..0; on the top layer, rows where x or z is a multiple of 8 are
            // chiseled.
            if (y <= 0) b = (x % 8 == 0 || z % 8 == 0) && y == 0 ? Blocks.CHISELED_POLISHED_BLACKSTONE : Blocks.POLISHED_BLACKSTONE_BRICKS;
            else if (wall && y <= 11 || tower && y <= 16) b = y == 4 || y == 10 ? Blocks.GOLD_BLOCK : Blocks.POLISHED_BLACKSTONE_BRICKS;
            // Alternating gilded blocks along the top of the outer wall.
            if (wall && y == 12 && (x + z) % 2 == 0) b = Blocks.GILDED_BLACKSTONE;
            // Hollows the corner towers inside the outer wall above the floor and below y 15.
            if (tower && Math.abs(x) < 26 && Math.abs(z) < 26 && y > 0 && y < 15) b = Blocks.AIR;
            // Gate 7 wide and 7 tall through the +z wall.
            if (Math.abs(x) <= 3 && z >= 26 && y <= 7 && y > 0) b = Blocks.AIR;
            // Flag 2 sends changes to clients without neighbour block updates.
            level.setBlock(center.offset(x, y, z), b.defaultBlockState(), 2);
        }
        // Shroomlights set into the floor on a 10-block grid, 25 in all.
        for (int x = -20; x <= 20; x += 10) for (int z = -20; z <= 20; z += 10) level.setBlock(center.offset(x, 0, z), Blocks.SHROOMLIGHT.defaultBlockState(), 2);
        // Gilded dais on the -z side, backed by a gold wall 6 high along its far row.
        for (int x = -5; x <= 5; x++) for (int z = -24; z <= -19; z++) { level.setBlock(center.offset(x, 1, z), Blocks.GILDED_BLACKSTONE.defaultBlockState(), 2); if (z == -24) for (int y = 2; y <= 7; y++) level.setBlock(center.offset(x, y, z), Blocks.GOLD_BLOCK.defaultBlockState(), 2); }
        PiglinWarlord boss = new PiglinWarlord(WarlordContent.BOSS, level); boss.setPos(center.getX() + .5, center.getY() + 1, center.getZ() + .5); level.addFreshEntity(boss);
        // Briefly move the boss around a ring so its guards spawn spread out, then put it back
        for (int i = 0; i < 6; i++) { double a = i * Math.PI / 3, x = boss.getX(), z = boss.getZ(); boss.setPos(x + Math.cos(a) * 16, center.getY() + 1, z + Math.sin(a) * 16); boss.summonGuards(level, 6); boss.setPos(x, center.getY() + 1, z); }
    }
}
