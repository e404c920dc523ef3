// Stand-in for Minecraft's MobEffect: instantaneous ones apply at once, others tick.
package net.minecraft.world.effect;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}

    public boolean isInstantaneous() { return false; }

    public void applyInstantaneousEffect(ServerLevel level, Entity source, Entity owner, LivingEntity target,
            int amplifier, double strength) {
        applyEffectTick(level, target, amplifier);
    }

    /** Returns false to end the effect. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity target, int amplifier) { return true; }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
}
