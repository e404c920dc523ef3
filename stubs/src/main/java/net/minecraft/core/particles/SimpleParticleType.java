// Stand-in for Minecraft's SimpleParticleType: a particle kind with no options.
package net.minecraft.core.particles;

public final class SimpleParticleType {}
