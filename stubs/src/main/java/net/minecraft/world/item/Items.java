// Stand-in for Minecraft's Items: the vanilla items the mod names, as plain items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item POTION = new Item(new Item.Properties().stacksTo(1));
    public static final Item GLASS_BOTTLE = new Item(new Item.Properties());
    public static final Item GOLDEN_AXE = new Item(new Item.Properties().stacksTo(1));
    public static final Item EMERALD = new Item(new Item.Properties());
    public static final Item COMPASS = new Item(new Item.Properties());
    public static final Item FILLED_MAP = new Item(new Item.Properties());
}
