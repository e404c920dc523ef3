/*
 * Registers a fire-resistant set of gold armor and tools with shared materials, and keeps lists of
 * the registered items. The static block runs when the class is first used and registers four
 * armor pieces, then five tools. Each item is appended to DROPS, and each armor piece also to
 * ARMOR_ITEMS. init lists DROPS in the combat creative tab, and pacifies checks worn armor against
 * ARMOR_ITEMS.
 */
package com.belvarel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public final class ReinforcedGold {
    /**
     * Item tag under which the repair ingredients for both materials are defined.
     */
    private static final TagKey<Item> REPAIR = TagKey.create(Registries.ITEM, BelvaRel.id("reinforced_gold_repair"));
    /**
     * Mines what netherite can, with 3072 durability, speed 12, a damage bonus of 6 and
     * enchantability 25.
     */
    public static final ToolMaterial TOOL = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            3_072, 12.0F, 6.0F, 25, REPAIR);
    /**
     * Durability multiplier 50, defense per slot, enchantability 25, toughness 4, knockback
     * resistance 0.15, and the reinforced_gold equipment asset.
     */
    public static final ArmorMaterial ARMOR = new ArmorMaterial(50,
            Map.of(ArmorType.HELMET, 4, ArmorType.CHESTPLATE, 10, ArmorType.LEGGINGS, 8,
                    ArmorType.BOOTS, 4, ArmorType.BODY, 10),
            25, SoundEvents.ARMOR_EQUIP_NETHERITE, 4.0F, 0.15F, REPAIR,
            ResourceKey.create(EquipmentAssets.ROOT_ID, BelvaRel.id("reinforced_gold")));
    /**
     * These lists are declared before the static block so they already exist when register appends
     * to them.
     */
    public static final List<Item> DROPS = new ArrayList<>();
    public static final List<Item> ARMOR_ITEMS = new ArrayList<>();

    private static Item register(String name, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BelvaRel.id(name));
        Item item = Registry.register(BuiltInRegistries.ITEM, key,
                factory.apply(new Item.Properties().setId(key).fireResistant()));
        // Every registered item lands here, which is why the warlord drops the whole set and the
        // creative tab lists it.
        DROPS.add(item);
        return item;
    }

    static {
        // Only the four humanoid slots get items; the BODY entry in the armor material has no item
        // here.
        for (ArmorType slot : List.of(ArmorType.HELMET, ArmorType.CHESTPLATE, ArmorType.LEGGINGS, ArmorType.BOOTS)) {
            Item armor = register("reinforced_gold_" + slot.getSerializedName(), properties -> new Item(properties.humanoidArmor(ARMOR, slot)));
            ARMOR_ITEMS.add(armor);
        }
        register("reinforced_gold_sword", properties -> new Item(properties.sword(TOOL, 3.0F, -2.4F)));
        register("reinforced_gold_pickaxe", properties -> new Item(properties.pickaxe(TOOL, 1.0F, -2.8F)));
        register("reinforced_gold_axe", properties -> new Item(properties.axe(TOOL, 5.0F, -3.0F)));
        register("reinforced_gold_shovel", properties -> new Item(properties.shovel(TOOL, 1.5F, -3.0F)));
        register("reinforced_gold_hoe", properties -> new Item(properties.hoe(TOOL, -4.0F, 0.0F)));
    }

    public static void init() {
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.COMBAT)
                .register(entries -> DROPS.forEach(entries::accept));
    }
    public static boolean pacifies(LivingEntity entity) {
        if (entity == null) return false;
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            // One piece in the head, chest, legs or feet slot is enough to return true.
            if (ARMOR_ITEMS.contains(entity.getItemBySlot(slot).getItem())) return true;
        }
        return false;
    }
}
