// Stand-in for Minecraft's LadderBlock: a thin block facing one way.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class LadderBlock extends Block {
    public static final EnumProperty<Direction> FACING = new EnumProperty<>("facing");

    public LadderBlock() {
        super(false, false);
    }
}
