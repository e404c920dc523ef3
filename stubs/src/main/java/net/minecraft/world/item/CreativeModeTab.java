// Stand-in for Minecraft's CreativeModeTab: lists what its event's listeners add.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.ResourceKey;

/**
 * Holds only what listeners add, none of Minecraft's own tab contents.
 */
public final class CreativeModeTab {
    public interface Output {
        void accept(Item item);
    }

    public static List<Item> displayItems(ResourceKey<CreativeModeTab> tab) {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(tab).listeners().forEach(listener -> listener.modifyOutput(items::add));
        return items;
    }
}
