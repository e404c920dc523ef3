// Stand-in for Minecraft's Level: the stand-in's levels are all server levels.
package net.minecraft.world.level;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("the_nether"));

    /**
     * Fixed false here, so every level acts as a server level; Minecraft's client levels give
     * true.
     */
    public boolean isClientSide() { return false; }

    public void addParticle(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) {}

    public abstract boolean addFreshEntity(Entity entity);

    public abstract DamageSources damageSources();
}
