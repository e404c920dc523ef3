/*
 * Saved per-level state for one underground sanctum: a seed-derived target column plus flags
 * recording whether it has been located and built. target computes and stores the column on first
 * use, and map turns it into a named explorer map with an X marker. tick is meant to be called
 * repeatedly; once the target chunk is ticking entities, it carves the chamber, builds the ladder
 * shaft and spawns an OrbEntity. It then sets generated so the build never repeats. All four
 * fields are saved through the codec in TYPE.
 */
package com.belvarel;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public final class CaveSanctum extends SavedData {
    /**
     * Factory for a fresh record: zero coordinates and both flags false, so target will compute a
     * position on first use.
     */
    public CaveSanctum() {}
    /**
     * Set only after tick has placed every block and the orb; checked first so a saved world never
     * rebuilds.
     */
    boolean generated;
    /**
     * x and z hold meaningful values only once this is true.
     */
    boolean located;
    int x;
    int z;

    private CaveSanctum(int x, int z, boolean located, boolean generated) {
        this.x = x;
        this.z = z;
        this.located = located;
        this.generated = generated;
    }

    /**
     * Saves and loads x, z, located and generated together, so a reloaded world keeps both the
     * chosen column and the build state.
     */
    static final SavedDataType<CaveSanctum> TYPE = new SavedDataType<>(BelvaRel.id("sanctum"),
            CaveSanctum::new,
            RecordCodecBuilder.create(i -> i.group(Codec.INT.fieldOf("x").forGetter(d -> d.x), Codec.INT.fieldOf("z").forGetter(d -> d.z), Codec.BOOL.fieldOf("located").forGetter(d -> d.located), Codec.BOOL.fieldOf("generated").forGetter(d -> d.generated)).apply(i, (x, z, located, generated) -> new CaveSanctum(x, z, located, generated))),
            null);

    /**
     * Always returns y 32; the real build height is chosen later in tick from the surface
     * heightmap.
     */
    public static BlockPos target(ServerLevel level) {
        CaveSanctum data = level.getDataStorage().computeIfAbsent(TYPE);
        if (!data.located) {
            // Position is derived from the world seed, snapped to a chunk centre within 64 chunks of the origin
            var random = new Random(level.getSeed() ^ 0x5741525453L);
            // nextInt(129) gives 0..128, so the chunk offset is -64..64 and the block coordinate
            // is -1016..1032; for example 70 gives (70-64)*16+8 = 104.
            data.x = (random.nextInt(129) - 64) * 16 + 8;
            data.z = (random.nextInt(129) - 64) * 16 + 8;
            data.located = true;
            data.setDirty();
        }
        return new BlockPos(data.x, 32, data.z);
    }

    public static ItemStack map(ServerLevel level) {
        BlockPos pos = target(level);
        // Scale 2 map centred on the target, with position tracking and unlimited tracking turned
        // on.
        ItemStack map = MapItem.create(level, pos.getX(), pos.getZ(), (byte) 2, true, true);
        MapItemSavedData.addTargetDecoration(map, pos, "dominance_sanctum", MapDecorationTypes.TARGET_X);
        map.set(DataComponents.CUSTOM_NAME, Component.literal("Orb of Dominance • Adventure Map"));
        return map;
    }

    public static void tick(ServerLevel level) {
        // Only does work once every 20 game ticks.
        if (level.getGameTime() % 20L != 0L) return;
        CaveSanctum data = level.getDataStorage().computeIfAbsent(TYPE);
        if (data.generated) return;
        BlockPos target = target(level);
        // Shifting by 4 converts block to chunk coordinates; while that chunk is not
        // entity-ticking the method returns and retries a second later.
        if (!level.areEntitiesActuallyLoadedAndTicking(new ChunkPos(target.getX() >> 4, target.getZ() >> 4))) return;
        int surface = level.getHeight(Heightmap.Types.WORLD_SURFACE, target.getX(), target.getZ());
        // Floor sits 24 below the surface but never closer than 8 blocks to the bottom of the
        // world; for example, surface 70 gives floor 46.
        int floor = Math.max(level.getMinY() + 8, surface - 24);
        BlockPos center = new BlockPos(target.getX(), floor, target.getZ());
        for (int x = -6; x <= 6; x++) for (int z = -6; z <= 6; z++) for (int y = 0; y <= 8; y++) {
            // The box is 13x13x9; bottom and top layers and every column with x²+z² at or above 35
            // become wall, leaving a rounded air room. Java's % keeps the sign, so negative sums
            // that are multiples of 5 also get crying obsidian.
            boolean shell = y == 0 || y == 8 || x * x + z * z >= 35;
            level.setBlock(center.offset(x, y, z), (shell ? ((x + y + z) % 5 == 0 ? Blocks.CRYING_OBSIDIAN : Blocks.POLISHED_BLACKSTONE_BRICKS) : Blocks.AIR).defaultBlockState(), 3);
        }
        // Pedestal at floor+1 and gold at floor+2, with the orb placed just above them at
        // floor+3.2.
        level.setBlock(center.above(), Blocks.CHISELED_POLISHED_BLACKSTONE.defaultBlockState(), 3);
        level.setBlock(center.above(2), Blocks.GOLD_BLOCK.defaultBlockState(), 3);
        // Walled ladder shaft from the chamber up to the surface
        for (int y = floor + 1; y <= surface + 2; y++) {
            BlockPos p = new BlockPos(center.getX() + 4, y, center.getZ());
            for (Direction d : Direction.Plane.HORIZONTAL) level.setBlock(p.relative(d), Blocks.POLISHED_BLACKSTONE_BRICKS.defaultBlockState(), 3);
            level.setBlock(p, Blocks.LADDER.defaultBlockState().setValue(LadderBlock.FACING, Direction.WEST), 3);
        }
        // Reopens the west wall of the shaft at the two lowest ladder rungs so it connects back
        // into the chamber.
        level.setBlock(center.offset(3, 1, 0), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(center.offset(3, 2, 0), Blocks.AIR.defaultBlockState(), 3);
        // Lantern caps the shaft; the two air blocks below cut a west-side exit just above ground
        // level.
        level.setBlock(new BlockPos(center.getX() + 4, surface + 3, center.getZ()), Blocks.SOUL_LANTERN.defaultBlockState(), 3);
        level.setBlock(new BlockPos(center.getX() + 3, surface + 1, center.getZ()), Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(new BlockPos(center.getX() + 3, surface + 2, center.getZ()), Blocks.AIR.defaultBlockState(), 3);
        OrbEntity orb = new OrbEntity(BelvaRel.ORB, level);
        orb.setPos(center.getX() + 0.5, floor + 3.2, center.getZ() + 0.5);
        level.addFreshEntity(orb);
        // Marked only after the orb is added, so an early return above leaves the build pending.
        data.generated = true;
        data.setDirty();
    }
}
