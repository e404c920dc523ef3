// Stand-in for Minecraft's Item: stack size; tools and armour stack to one.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;

/**
 * Tool and armour properties keep only a stack size of one, while Minecraft also sets durability,
 * attributes and repair items from the material; setId stores nothing here.
 */
public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public int getDefaultMaxStackSize() { return properties.maxStackSize; }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties setId(ResourceKey<Item> id) { return this; }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Dropped items never burn here. */
        public Properties fireResistant() { return this; }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { return stacksTo(1); }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) { return stacksTo(1); }
    }
}
