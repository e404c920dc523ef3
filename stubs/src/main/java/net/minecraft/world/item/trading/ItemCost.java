// Stand-in for Minecraft's ItemCost: an item and count a trade asks for.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;

public record ItemCost(Item item, int count) {
    public ItemCost(Item item) {
        this(item, 1);
    }
}
