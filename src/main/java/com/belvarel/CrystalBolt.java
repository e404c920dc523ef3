/*
 * A gravity-free EndCrystal used as a golem's projectile. Each server tick moves it by its
 * velocity, adds a small downward pull and emits particles. It detonates on block contact, at age
 * 45, or when a valid target is within half a block. Detonation deals 18 damage to every valid
 * target within 4 blocks, crediting the golem owner's player when online. validTarget spares
 * PiglinWarlord and DominionGolem, hits Enemy mobs, and hits a player only if that player is not
 * the owner, not in creative or spectator mode, and the online owner can harm them.
 */
package com.belvarel;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class CrystalBolt extends EndCrystal {
    /**
     * Copied from the golem's owner; when null, no player is ever a valid target.
     */
    private UUID summoner;
    private int age;

    public CrystalBolt(EntityType<? extends CrystalBolt> type, Level level) {
        super(type, level);
        setShowBottom(false);
        setNoGravity(true);
    }

    public void setSummoner(DominionGolem golem) {
        this.summoner = golem.owner;
    }

    public boolean validTarget(LivingEntity entity, ServerLevel level) {
        if (entity instanceof PiglinWarlord || entity instanceof DominionGolem) return false;
        if (entity instanceof Player player) {
            Player owner = summoner == null ? null : level.getPlayerByUUID(summoner);
            return owner != null && !player.getUUID().equals(summoner) && !player.isCreative() && !player.isSpectator() && owner.canHarmPlayer(player);
        }
        return entity instanceof Enemy;
    }

    @Override
    public void tick() {
        // super.tick is not called, so inherited crystal behaviour does not run here; only the
        // inherited time counter advances.
        time++;
        if (!(level() instanceof ServerLevel level)) return;
        Vec3 before = position();
        Vec3 next = before.add(getDeltaMovement());
        // Ray-casts across the segment this tick will cover before moving, so a wall in between is
        // caught even though the bolt still moves into it.
        BlockHitResult hit = level.clip(new ClipContext(before, next, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        setPos(next);
        // Gravity is added after moving, so it bends the path from the next tick on.
        setDeltaMovement(getDeltaMovement().add(0, -0.025, 0));
        level.sendParticles(ParticleTypes.PORTAL, getX(), getY(), getZ(), 2, .1, .1, .1, .01);
        // age is pre-incremented, so an unobstructed bolt bursts on its 45th server tick.
        if (++age >= 45 || hit.getType() != HitResult.Type.MISS || !level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(.5), e -> validTarget(e, level)).isEmpty()) detonate(level);
    }

    public void detonate(ServerLevel level) {
        level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, getX(), getY(), getZ(), 1, 0, 0, 0, 0);
        level.playSound(null, blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE, 1, .8f);
        // Falls back to the bolt itself when there is no summoner or the owner is offline.
        Entity attacker = summoner == null ? this : level.getPlayerByUUID(summoner);
        if (attacker == null) attacker = this;
        DamageSource source = damageSources().indirectMagic(this, attacker);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4), e -> validTarget(e, level))) e.hurtServer(level, source, 18);
        discard();
    }
}
