// Stand-in for Minecraft's ArmorType.
package net.minecraft.world.item.equipment;

/**
 * Holds only names, with no equipment slots or durability.
 */
public enum ArmorType {
    HELMET("helmet"), CHESTPLATE("chestplate"), LEGGINGS("leggings"), BOOTS("boots"), BODY("body");

    private final String name;

    ArmorType(String name) {
        this.name = name;
    }

    public String getSerializedName() { return name; }
}
