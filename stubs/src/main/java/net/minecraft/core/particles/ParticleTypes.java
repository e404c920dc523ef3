// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod sends.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain unregistered objects with no ids, unlike the game's types.
     */
    public static final SimpleParticleType PORTAL = new SimpleParticleType(), FLAME = new SimpleParticleType(),
            SOUL_FIRE_FLAME = new SimpleParticleType(), SNOWFLAKE = new SimpleParticleType(),
            HAPPY_VILLAGER = new SimpleParticleType(), ASH = new SimpleParticleType(),
            FALLING_WATER = new SimpleParticleType(), SCULK_SOUL = new SimpleParticleType(),
            SPLASH = new SimpleParticleType(), EXPLOSION_EMITTER = new SimpleParticleType(),
            EXPLOSION = new SimpleParticleType(), SMALL_FLAME = new SimpleParticleType(),
            END_ROD = new SimpleParticleType();
}
