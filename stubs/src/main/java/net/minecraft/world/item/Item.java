// Stand-in for Minecraft's Item: stack size, fire resistance, tool or armour material.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public int getDefaultMaxStackSize() { return properties.maxStackSize; }

    public boolean isFireResistant() { return properties.fireResistant; }

    /** The ToolMaterial or ArmorMaterial the item was made with, or null. */
    public Object getMaterial() { return properties.material; }

    public static class Properties {
        private int maxStackSize = 64;
        private boolean fireResistant;
        private Object material;

        public Properties setId(ResourceKey<Item> id) { return this; }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) { return madeOf(material); }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return madeOf(material); }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return madeOf(material); }

        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) { return madeOf(material); }

        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) { return madeOf(material); }

        public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) { return madeOf(material); }

        private Properties madeOf(Object material) {
            this.material = material;
            return stacksTo(1);
        }
    }
}
