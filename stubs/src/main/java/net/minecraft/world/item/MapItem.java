// Stand-in for Minecraft's MapItem: makes a filled map stack.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;

public class MapItem {
    public static ItemStack create(ServerLevel level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        // All arguments are ignored; Minecraft also creates map data and gives the stack a map id.
        return new ItemStack(Items.FILLED_MAP);
    }
}
