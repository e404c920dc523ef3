// Stand-in for Minecraft's Blocks: the blocks the mod places, the ground, and water.
package net.minecraft.world.level.block;

/**
 * Each block here has only a solid and a liquid flag, while Minecraft's blocks carry full
 * properties and shapes.
 */
public final class Blocks {
    public static final Block AIR = new Block(false, false);
    public static final Block STONE = new Block(true, false);
    public static final Block WATER = new Block(false, true);
    public static final Block POLISHED_BLACKSTONE_BRICKS = new Block(true, false);
    public static final Block CHISELED_POLISHED_BLACKSTONE = new Block(true, false);
    public static final Block GILDED_BLACKSTONE = new Block(true, false);
    public static final Block GOLD_BLOCK = new Block(true, false);
    public static final Block CRYING_OBSIDIAN = new Block(true, false);
    public static final Block SHROOMLIGHT = new Block(true, false);
    public static final Block LADDER = new LadderBlock();
    public static final Block SOUL_LANTERN = new Block(false, false);
}
