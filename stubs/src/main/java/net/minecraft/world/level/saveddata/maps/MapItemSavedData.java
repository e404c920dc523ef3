// Stand-in for Minecraft's MapItemSavedData: adds target markers to a map stack.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no map data such as pixels or scale; only the static marker helper works here.
 */
public class MapItemSavedData {
    public static void addTargetDecoration(ItemStack stack, BlockPos pos, String id, Holder<MapDecorationType> type) {
        MapDecorations decorations = stack.getOrDefault(DataComponents.MAP_DECORATIONS, MapDecorations.EMPTY);
        stack.set(DataComponents.MAP_DECORATIONS, decorations.withDecoration(id,
                new MapDecorations.Entry(type, pos.getX(), pos.getZ())));
    }
}
