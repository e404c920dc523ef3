// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public record BlockState(Block block, Map<EnumProperty<?>, Object> values) {
    public BlockState(Block block) {
        this(block, Map.of());
    }

    public boolean is(Block other) { return block == other; }

    public boolean isAir() { return block == Blocks.AIR; }

    public boolean isSolidRender() { return block.isSolid(); }

    public boolean blocksMotion() { return block.isSolid(); }

    public boolean isLiquid() { return block.isLiquid(); }

    /**
     * An unset property gives null here, while Minecraft fills in defaults and throws for a
     * property the block lacks.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(EnumProperty<T> property) { return (T) values.get(property); }

    public <T> BlockState setValue(EnumProperty<T> property, T value) {
        Map<EnumProperty<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Map.copyOf(changed));
    }
}
