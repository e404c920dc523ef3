// Stand-in for Minecraft's Block: solid, liquid, or neither (air and thin blocks).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final boolean solid;
    private final boolean liquid;

    public Block(boolean solid, boolean liquid) {
        this.solid = solid;
        this.liquid = liquid;
    }

    public boolean isSolid() { return solid; }

    public boolean isLiquid() { return liquid; }

    public BlockState defaultBlockState() { return new BlockState(this); }
}
