/*
 * An owner-bound IronGolem summon whose variant number picks both its particle colour and its
 * spell. On the server, aiStep counts down a saved lifetime, looks for targets and follows the
 * owner every 20 ticks, and runs a 24-tick cast whose counter is synced through CAST. The spell
 * fires once, when that counter reaches 12. On clients, aiStep only draws particles from the
 * synced counter. isFriendly governs both targeting and melee: other DominionGolems, the owner,
 * creative and spectator players, and players the owner cannot harm are spared. With no online
 * owner, every player is spared.
 */
package com.belvarel;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class DominionGolem extends IronGolem {
    /**
     * 0 means idle and 24 down to 1 means casting; syncing it lets clients animate the cast ring.
     */
    private static final EntityDataAccessor<Integer> CAST = SynchedEntityData.defineId(DominionGolem.class, EntityDataSerializers.INT);
    /**
     * Values 0..7 each have a particle; others use SCULK_SOUL. Only 0..3 and 5..7 have spell
     * cases, and 4 heals instead.
     */
    public final int variant;
    public UUID owner;

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(CAST, 0); }
    public int castTicks() { return entityData.get(CAST); }
    public void beginCast() { entityData.set(CAST, 24); }
    /**
     * Server ticks left before the golem discards itself; 12000 unless loaded from save.
     */
    private int lifetime = 12000;

    public DominionGolem(EntityType<? extends IronGolem> type, Level level, int variant) { super(type, level); this.variant = variant; setPlayerCreated(true); }

    private Player ownerPlayer() { return owner == null || !(level() instanceof ServerLevel level) ? null : level.getPlayerByUUID(owner); }
    public boolean isFriendly(LivingEntity target) {
        if (target instanceof DominionGolem) return true;
        if (target instanceof Player player) {
            Player summoner = ownerPlayer();
            return summoner == null || player.getUUID().equals(owner) || player.isCreative() || player.isSpectator() || !summoner.canHarmPlayer(player);
        }
        return false;
    }
    /**
     * For players the inherited check is skipped, so isFriendly alone decides; any other target
     * must also pass IronGolem's own rules.
     */
    @Override public boolean canAttack(LivingEntity target) { return !isFriendly(target) && (target instanceof Player || super.canAttack(target)); }
    /**
     * Cancels melee against friendly living targets even if they became the target some other way.
     */
    @Override public boolean doHurtTarget(ServerLevel level, Entity target) { return target instanceof LivingEntity living && isFriendly(living) ? false : super.doHurtTarget(level, target); }
    @Override protected void addAdditionalSaveData(ValueOutput out) { super.addAdditionalSaveData(out); if (owner != null) out.putString("DominanceOwner", owner.toString()); out.putInt("SummonLifetime", lifetime); }
    /**
     * A missing or malformed owner string makes fromString throw, leaving owner unchanged (null on
     * a fresh golem); a missing lifetime restores 12000.
     */
    @Override protected void readAdditionalSaveData(ValueInput in) { super.readAdditionalSaveData(in); try { owner = UUID.fromString(in.getStringOr("DominanceOwner", "")); } catch (IllegalArgumentException ignored) {} lifetime = in.getIntOr("SummonLifetime", 12000); }

    private void ambientParticles() {
        SimpleParticleType particle = switch (variant) {
            case 0 -> ParticleTypes.PORTAL;
            case 1 -> ParticleTypes.FLAME;
            case 2 -> ParticleTypes.SOUL_FIRE_FLAME;
            case 3 -> ParticleTypes.SNOWFLAKE;
            case 4 -> ParticleTypes.HAPPY_VILLAGER;
            case 5 -> ParticleTypes.ASH;
            case 6 -> ParticleTypes.FALLING_WATER;
            default -> ParticleTypes.SCULK_SOUL;
        };
        // Idle motes every 4 ticks, spread through a column 1.7 wide and 3 tall.
        if (tickCount % 4 == 0) level().addParticle(particle, getX() + (random.nextDouble() - .5) * 1.7, getY() + random.nextDouble() * 3.0, getZ() + (random.nextDouble() - .5) * 1.7, 0, .035, 0);
        if (castTicks() > 0) {
            // Ring rises during the first half of the cast, then widens outward
            double radius = castTicks() > 12 ? 1.3 : 1 + (12 - castTicks()) * .32;
            // Eight particles 45° apart, spun by tickCount so the ring rotates.
            for (int i = 0; i < 8; i++) { double a = i * Math.PI / 4 + tickCount * .15; level().addParticle(particle, getX() + Math.cos(a) * radius, getY() + .15 + (castTicks() > 12 ? (24 - castTicks()) * .13 : 0), getZ() + Math.sin(a) * radius, Math.cos(a) * .025, .025, Math.sin(a) * .025); }
        }
        // Footstep puffs every 8 ticks while horizontal speed exceeds about 0.055 blocks per tick
        // (√0.003).
        if (getDeltaMovement().horizontalDistanceSqr() > .003 && tickCount % 8 == 0)
            for (int side : new int[] { -1, 1 }) level().addParticle(particle, getX() + side * .4, getY() + .1, getZ(), 0, .01, 0);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Clients only draw particles; all logic below is server-side.
        if (!(level() instanceof ServerLevel level)) { ambientParticles(); return; }
        // Lifetime drops even when NoAI is set, so frozen golems still expire.
        if (--lifetime <= 0) { discard(); return; }
        if (isNoAi()) return;
        if (tickCount % 20 == 0) {
            if (getTarget() == null) {
                // Picks the first match in list order within a 20-block box, not the nearest.
                List<LivingEntity> enemies = level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(20), e -> (e instanceof Enemy || e instanceof Player) && canAttack(e) && e.isAlive() && hasLineOfSight(e));
                if (!enemies.isEmpty()) setTarget(enemies.getFirst());
            }
            Player commander = owner == null ? null : level.getPlayerByUUID(owner);
            // 36 is 6²: the golem walks back to an online owner more than 6 blocks away when it
            // has no target.
            if (getTarget() == null && commander != null && distanceToSqr(commander) > 36) getNavigation().moveTo(commander, 1.1);
        }
        if (castTicks() == 0) {
            // A cast can start only on ticks divisible by 80; healer variant 4 casts without a
            // target, while others need a living target within 20 blocks (400 = 20²) in sight.
            if (tickCount % 80 == 0 && (variant == 4 || (getTarget() != null && getTarget().isAlive() && distanceToSqr(getTarget()) <= 400 && hasLineOfSight(getTarget())))) beginCast();
            return;
        }
        // Decremented before the check, so the effect fires 12 ticks after beginCast set 24; the
        // remaining 12 ticks only animate.
        entityData.set(CAST, castTicks() - 1);
        // The spell takes effect halfway through the cast
        if (castTicks() != 12) return;
        LivingEntity target = getTarget();
        // Healer pulse heals the golem by 4 and gives an owner within 10 blocks (100 = 10²) 80
        // ticks of Regeneration, even with no target.
        if (variant == 4) {
            heal(4);
            if (owner != null) { Player p = level.getPlayerByUUID(owner); if (p != null && distanceToSqr(p) < 100) p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 80)); }
        }
        // Rechecks the target, since it may have died, fled or broken line of sight during the
        // first 12 ticks.
        if (target == null || !target.isAlive() || distanceToSqr(target) > 400 || !hasLineOfSight(target)) return;
        SimpleParticleType effect = switch (variant) { case 0 -> ParticleTypes.PORTAL; case 1 -> ParticleTypes.FLAME; case 2 -> ParticleTypes.SOUL_FIRE_FLAME; case 3 -> ParticleTypes.SNOWFLAKE; case 4 -> ParticleTypes.HAPPY_VILLAGER; case 5 -> ParticleTypes.ASH; case 6 -> ParticleTypes.SPLASH; default -> ParticleTypes.SCULK_SOUL; };
        // Seventeen evenly spaced points, from 1.5 above the golem to 1 above the target.
        for (int i = 0; i <= 16; i++) { double t = i / 16.0; Vec3 p = position().add(0, 1.5, 0).lerp(target.position().add(0, 1, 0), t); level.sendParticles(effect, p.x, p.y, p.z, 2, .08, .08, .08, .02); }
        level.sendParticles(effect, target.getX(), target.getY() + 1, target.getZ(), 24, .65, .7, .65, .08);
        switch (variant) {
            // Fired from 2.8 above the golem at speed 0.65 toward the target's chest, plus 0.15
            // lift to offset the bolt's 0.025-per-tick drop.
            case 0 -> { CrystalBolt bolt = new CrystalBolt(BelvaRel.CRYSTAL, level); bolt.setSummoner(this); bolt.setPos(getX(), getY() + 2.8, getZ()); bolt.setDeltaMovement(target.position().add(0, 1, 0).subtract(bolt.position()).normalize().scale(.65).add(0, .15, 0)); level.addFreshEntity(bolt); }
            case 1 -> { target.igniteForSeconds(5); target.hurtServer(level, damageSources().mobAttack(this), 5); }
            case 2 -> target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));
            case 3 -> { target.setTicksFrozen(220); target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 120, 2)); }
            case 5 -> { target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100)); target.hurtServer(level, damageSources().mobAttack(this), 6); }
            case 6 -> { target.push(0, .8, 0); target.hurtServer(level, damageSources().mobAttack(this), 8); }
            // Hits every Enemy within 6 blocks, not just the target.
            case 7 -> { for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(6), e -> e instanceof Enemy)) { e.hurtServer(level, damageSources().mobAttack(this), 12); e.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 80)); } }
        }
    }
}
