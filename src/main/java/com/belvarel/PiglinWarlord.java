/*
 * Boss monster that rotates through four timed attacks and commands a retinue of tagged piglin
 * guards. aiStep works only on the server. It refreshes the boss bar and targets the nearest
 * eligible player, then either advances the current attack by one frame or walks toward the target
 * until the cooldown picks the next attack. The attack id and frame counter live in synced entity
 * data, read through attack() and frame(). Guards made by summonGuards carry the LOYAL tag, which
 * makes their hits harmless to the warlord. guardTick is a static hook for any mob: it steers
 * those guards and calms piglins that face reinforced gold armor.
 */
package com.belvarel;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class PiglinWarlord extends Monster {
    /**
     * Entity tag marking summoned guards; hurtServer, summonGuards and guardTick all check it.
     */
    public static final String LOYAL = "warts_dominance:warlord_guard";
    /**
     * Current attack id: 0 idle, 1 frontal sweep, 2 flame ring that calls WarlordFlame.scorch, 3
     * WarlordFlame volley, 4 guard summon.
     */
    private static final EntityDataAccessor<Integer> ATTACK =
            SynchedEntityData.defineId(PiglinWarlord.class, EntityDataSerializers.INT);
    /**
     * Ticks elapsed in the current attack; beginAttack resets it to 0, and aiStep raises it once
     * per tick until 64.
     */
    private static final EntityDataAccessor<Integer> FRAME =
            SynchedEntityData.defineId(PiglinWarlord.class, EntityDataSerializers.INT);
    /**
     * Boss bar that players are added to when they start tracking this entity and removed from
     * when they stop.
     */
    private final ServerBossEvent bar = new ServerBossEvent(UUID.randomUUID(), Component.literal("Gilded Warlord"),
            BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Ticks left before the next attack is chosen: 60 before the first, 45 after each finished
     * attack.
     */
    private int cooldown = 60;
    /**
     * Count of attacks begun so far; it drives the attack rotation and is the only AI state saved
     * with the entity.
     */
    private int cycle;

    public PiglinWarlord(EntityType<? extends PiglinWarlord> type, Level level) {
        super(type, level);
        // Persistence keeps the boss from despawning when players move away.
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 50_000.0)
                .add(Attributes.ATTACK_DAMAGE, 32.0).add(Attributes.MOVEMENT_SPEED, 0.24)
                .add(Attributes.FOLLOW_RANGE, 48.0).add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ARMOR, 100.0);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ATTACK, 0);
        builder.define(FRAME, 0);
    }

    public int attack() { return entityData.get(ATTACK); }
    public int frame() { return entityData.get(FRAME); }
    /**
     * Stopping navigation here makes the boss stand still from the first frame of an attack.
     */
    public void beginAttack(int attack) { entityData.set(ATTACK, attack); entityData.set(FRAME, 0); getNavigation().stop(); }

    @Override
    public void startSeenByPlayer(ServerPlayer player) { super.startSeenByPlayer(player); bar.addPlayer(player); }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) { super.stopSeenByPlayer(player); bar.removePlayer(player); }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float amount) {
        // Projectile-tagged damage and damage delivered by any projectile entity are ignored, so
        // the boss can only be hurt by other means such as melee.
        if (source.is(DamageTypeTags.IS_PROJECTILE) || source.getDirectEntity() instanceof Projectile) return false;
        // Hits whose causing entity carries the LOYAL tag are dropped, so guards cannot hurt their
        // warlord.
        if (source.getEntity() != null && source.getEntity().entityTags().contains(LOYAL)) return false;
        return super.hurtServer(serverLevel, source, amount);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!(level() instanceof ServerLevel serverLevel)) return;
        // Bar progress is refreshed before the no-AI and alive checks, so it still tracks health
        // on a frozen or dying boss.
        bar.setProgress(getHealth() / getMaxHealth());
        if (isNoAi() || !isAlive()) return;
        // The target is chosen again every tick, so the boss switches to whichever qualifying
        // player is now closest; null clears the target.
        Player target = nearestPlayer(serverLevel, this);
        setTarget(target);
        if (attack() != 0) {
            int frame = frame() + 1;
            entityData.set(FRAME, frame);
            getNavigation().stop();
            // Flame ring warning: at frames 5, 10, 15, 20 and 25 it draws 48 flame particles 7.5
            // degrees apart on a circle of radius 20 around the boss.
            if (attack() == 2 && frame < 30 && frame % 5 == 0) {
                for (int i = 0; i < 48; i++) {
                    double a = i * Math.PI / 24.0;
                    serverLevel.sendParticles(ParticleTypes.SMALL_FLAME, getX() + Math.cos(a) * 20.0, getY() + 0.15,
                            getZ() + Math.sin(a) * 20.0, 1, 0, 0, 0, 0);
                }
            }
            // The sweep and the volley both play an explosion sound at frame 24, low-pitched (0.6)
            // for the sweep and high-pitched (1.2) for the volley.
            if (frame == 24 && (attack() == 1 || attack() == 3)) {
                serverLevel.playSound(null, blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE,
                        1.5F, attack() == 1 ? 0.6F : 1.2F);
            }
            if (attack() == 2 && frame == 30) {
                serverLevel.playSound(null, blockPosition(), SoundEvents.GENERIC_EXPLODE.value(), SoundSource.HOSTILE,
                        2.0F, 0.55F);
            }
            // The boss turns toward its target only during the first 20 frames, so the facing used
            // by the frame-24 sweep is fixed a few ticks beforehand.
            if (target != null && frame < 20) getLookControl().setLookAt(target, 20.0F, 20.0F);
            if (attack() == 1 && frame == 24) {
                for (LivingEntity entity : serverLevel.getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(6.0),
                        other -> other != this && other.isAlive())) {
                    Vec3 offset = entity.position().subtract(position());
                    // Hits entities within 6 blocks horizontally that lie in front of the
                    // flattened look vector. A dot product above 0.15 means within about 81
                    // degrees of straight ahead. Each one takes 32 damage and is flung along its
                    // offset from the boss at speed 1.4, plus 0.5 upward.
                    if (offset.horizontalDistanceSqr() <= 36.0 && offset.normalize().dot(getLookAngle().multiply(1, 0, 1).normalize()) > 0.15) {
                        entity.hurtServer(serverLevel, damageSources().mobAttack(this), 32.0F);
                        entity.setDeltaMovement(offset.normalize().scale(1.4).add(0, 0.5, 0));
                    }
                }
            }
            // Frames 30 to 50 on even ticks give 11 scorch calls. The third argument climbs 0, 2,
            // ... up to 20, with 30 passed beside it.
            if (attack() == 2 && frame >= 30 && frame <= 50 && frame % 2 == 0) {
                WarlordFlame.scorch(serverLevel, position(), frame - 30, 30, this);
            }
            // Three shots, at frames 24, 34 and 44. Each launches from 4.3 blocks above the boss
            // toward a point 1 block above the target's feet, at speed 0.85. If there is no target
            // on that frame, its shot is skipped.
            if (attack() == 3 && (frame == 24 || frame == 34 || frame == 44) && target != null) {
                WarlordFlame projectile = new WarlordFlame(WarlordContent.FLAME, serverLevel);
                projectile.setPos(getX(), getY() + 4.3, getZ());
                projectile.setDeltaMovement(target.position().add(0, 1, 0).subtract(projectile.position()).normalize().scale(0.85));
                serverLevel.addFreshEntity(projectile);
            }
            if (attack() == 4 && frame == 30) summonGuards(serverLevel, 6);
            // Every attack lasts 64 frames. Clearing ATTACK returns the boss to chasing, and the
            // 45-tick cooldown spaces out the next attack.
            if (frame >= 64) {
                entityData.set(ATTACK, 0);
                cooldown = 45;
            }
            // While an attack runs, the chase and cooldown code below is skipped.
            return;
        }
        if (target == null) return;
        getLookControl().setLookAt(target, 20.0F, 20.0F);
        getNavigation().moveTo(target, 1.0);
        // The cooldown counts down only while a target exists, and cycle picks the attack.
        // Multiples of 4 summon guards, other multiples of 3 start the ring, and anything else
        // gives the volley if the target is beyond 8 blocks (64 squared), otherwise the sweep. For
        // example, cycles 1 to 6 give 1/3, 1/3, 2, 4, 1/3, 2, and cycle 12 summons because the
        // test for 4 comes first.
        if (--cooldown <= 0) {
            cycle++;
            beginAttack(cycle % 4 == 0 ? 4 : cycle % 3 == 0 ? 2 : distanceToSqr(target) > 64.0 ? 3 : 1);
        }
    }

    public void summonGuards(ServerLevel serverLevel, int count) {
        List<AbstractPiglin> current = serverLevel.getEntitiesOfClass(AbstractPiglin.class, getBoundingBox().inflate(64.0),
                entity -> entity.entityTags().contains(LOYAL));
        // With 48 or more loyal piglins within 64 blocks, nothing spawns. Below that the full
        // count spawns, so with 47 present, six more bring the total to 53.
        if (current.size() >= 48) return;
        // Guards stand evenly spaced on a circle of radius 5. Indices divisible by 3 become
        // brutes, so a count of 6 yields 2 brutes and 4 piglins.
        for (int i = 0; i < count; i++) {
            double angle = i * Math.PI * 2.0 / count;
            AbstractPiglin guard = i % 3 == 0 ? new PiglinBrute(EntityTypes.PIGLIN_BRUTE, serverLevel)
                    : new Piglin(EntityTypes.PIGLIN, serverLevel);
            guard.setPos(getX() + Math.cos(angle) * 5.0, getY(), getZ() + Math.sin(angle) * 5.0);
            // The tag lets guardTick steer them. Persistence and zombification immunity keep them
            // from despawning or turning into zombified piglins outside the Nether.
            guard.addTag(LOYAL);
            guard.setPersistenceRequired();
            guard.setImmuneToZombification(true);
            guard.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.GOLDEN_AXE));
            serverLevel.addFreshEntity(guard);
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource source, boolean playerKill) {
        super.dropCustomDeathLoot(serverLevel, source, playerKill);
        // Besides normal loot, the boss drops one of every registered reinforced gold item.
        ReinforcedGold.DROPS.forEach(item -> spawnAtLocation(serverLevel, new ItemStack(item)));
    }

    private static Player nearestPlayer(ServerLevel serverLevel, Entity entity) {
        // A candidate must be alive, not in creative or spectator mode, and closer than 48 blocks
        // (2304 squared). The closest one wins, or the result is null when none qualify.
        return serverLevel.players().stream().filter(player -> player.isAlive() && !player.isCreative() && !player.isSpectator()
                        && player.distanceToSqr(entity) < 2304.0)
                .min(Comparator.comparingDouble(player -> player.distanceToSqr(entity))).orElse(null);
    }

    /**
     * Static per-mob hook that does nothing on the client.
     */
    public static void guardTick(Mob mob) {
        if (!(mob.level() instanceof ServerLevel serverLevel)) return;
        if (mob instanceof AbstractPiglin piglin) {
            // Piglins drop their aggression toward anyone wearing reinforced gold armor.
            LivingEntity attackTarget = piglin.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElse(null);
            // For any piglin whose attack target wears at least one reinforced gold armor piece,
            // its attack, anger and hurt-by memories are cleared and its movement stops.
            if (attackTarget != null && ReinforcedGold.pacifies(attackTarget)) {
                piglin.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
                piglin.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);
                piglin.getBrain().eraseMemory(MemoryModuleType.HURT_BY_ENTITY);
                piglin.setTarget(null);
                piglin.getNavigation().stop();
            }
        }
        // Everything below applies only to LOYAL guards.
        if (!mob.entityTags().contains(LOYAL)) return;
        Player target = nearestPlayer(serverLevel, mob);
        // When the nearest player is pacified, a second scan looks for the nearest unpacified
        // player within the same 48 blocks, and may find none.
        if (target != null && ReinforcedGold.pacifies(target)) {
            target = serverLevel.players().stream().filter(player -> player.isAlive() && !player.isCreative()
                            && !player.isSpectator() && !ReinforcedGold.pacifies(player) && player.distanceToSqr(mob) < 2304.0)
                    .min(Comparator.comparingDouble(player -> player.distanceToSqr(mob))).orElse(null);
        }
        // Loyal guards always chase the nearest player not wearing reinforced gold.
        mob.setTarget(target);
        // Anger and hurt-by memories are wiped on every call, so a guard's target comes only from
        // this choice, never from who attacked it.
        mob.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);
        mob.getBrain().eraseMemory(MemoryModuleType.HURT_BY_ENTITY);
        // The target is written both to the mob's target and to the brain's attack memory, and the
        // guard moves toward it at speed 1.15.
        if (target != null) {
            mob.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, target);
            mob.getNavigation().moveTo(target, 1.15);
        } else {
            mob.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
        }
    }

    /**
     * Only cycle is saved, so the attack rotation resumes where it left off. The attack state and
     * cooldown start fresh after loading.
     */
    @Override protected void addAdditionalSaveData(ValueOutput output) { super.addAdditionalSaveData(output); output.putInt("WarlordCycle", cycle); }
    @Override protected void readAdditionalSaveData(ValueInput input) { super.readAdditionalSaveData(input); cycle = input.getIntOr("WarlordCycle", 0); }
}
