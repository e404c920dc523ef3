// Stand-in for Minecraft's EquipmentAsset: the key type of armour models.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {}
