// Stand-in for Minecraft's VillagerProfession: the professions tests give villagers.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Registers only two professions, each an empty object, while Minecraft registers every profession
 * with its job site and work sound.
 */
public final class VillagerProfession {
    public static final ResourceKey<VillagerProfession> NONE = register("none");
    public static final ResourceKey<VillagerProfession> CARTOGRAPHER = register("cartographer");

    private static ResourceKey<VillagerProfession> register(String name) {
        ResourceKey<VillagerProfession> key = ResourceKey.create(Registries.VILLAGER_PROFESSION, Identifier.withDefaultNamespace(name));
        Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, key, new VillagerProfession());
        return key;
    }
}
