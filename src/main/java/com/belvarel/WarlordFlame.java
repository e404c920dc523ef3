/*
 * A flame entity that works in one of two modes, chosen by the synced GROUND flag. As a
 * projectile, it moves by its own velocity each server tick without physics and explodes when its
 * path hits a block or a living entity other than a PiglinWarlord. As a ground flame, it stays in
 * place and every 20 ticks burns and damages living entities standing on it. In both modes,
 * remaining counts server ticks down to removal. An explosion calls scorch, which lays rings of
 * ground flames around the blast; on the client the entity only emits particles.
 */
package com.belvarel;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class WarlordFlame extends Entity {
    /**
     * Synced to clients and also used by scorch as a filter, so it can tell existing ground flames
     * apart from projectiles.
     */
    private static final EntityDataAccessor<Boolean> GROUND = SynchedEntityData.defineId(
            WarlordFlame.class, EntityDataSerializers.BOOLEAN);

    /**
     * Lifetime in server ticks: 120 by default (6 seconds), or seconds * 20 for ground flames
     * created by scorch. It is saved with the entity and restored on load.
     */
    private int remaining = 120;

    public WarlordFlame(EntityType<? extends WarlordFlame> type, Level level) {
        super(type, level);
        // Movement is applied by hand with setPos in tick, so gravity is disabled.
        setNoGravity(true);
    }

    public boolean ground() {
        return entityData.get(GROUND);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(GROUND, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putBoolean("Ground", ground());
        output.putInt("Remaining", remaining);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // Missing keys fall back to a projectile with the default 120-tick lifetime.
        entityData.set(GROUND, input.getBooleanOr("Ground", false));
        remaining = input.getIntOr("Remaining", 120);
    }

    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float amount) {
        // Returning false makes the flame ignore all damage.
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            // The client spawns one rising flame particle every 5 ticks and skips all server
            // logic.
            if (tickCount % 5 == 0) {
                level().addParticle(ParticleTypes.FLAME, getX(), getY() + 0.15D, getZ(),
                        0.0D, 0.025D, 0.0D);
            }
            return;
        }

        ServerLevel serverLevel = (ServerLevel) level();
        // Pre-decrement: a default flame reaches 0 on its 120th server tick and is discarded
        // without acting that tick.
        if (--remaining <= 0) {
            discard();
            return;
        }

        if (ground()) {
            // tickCount counts ticks since the entity was created, so damage lands about once per
            // second. The box covers the flame's block column from 0.2 below to 1.0 above, and
            // each entity in it, except a warlord, takes 6 seconds of fire and 4 magic damage.
            if (tickCount % 20 == 0) {
                for (LivingEntity e : serverLevel.getEntitiesOfClass(LivingEntity.class,
                        new AABB(getX() - 0.5D, getY() - 0.2D, getZ() - 0.5D,
                                getX() + 0.5D, getY() + 1.0D, getZ() + 0.5D),
                        entity -> !(entity instanceof PiglinWarlord))) {
                    e.igniteForSeconds(6.0F);
                    e.hurtServer(serverLevel, damageSources().magic(), 4.0F);
                }
            }
            return;
        }

        // Blocks are traced along this tick's motion, ignoring fluids. Entities are found in the
        // bounding box stretched along the motion plus a 0.2 margin, so fast flames do not pass
        // through targets.
        Vec3 end = position().add(getDeltaMovement());
        BlockHitResult hit = serverLevel.clip(new ClipContext(
                position(), end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        boolean entityHit = !serverLevel.getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().expandTowards(getDeltaMovement()).inflate(0.2D),
                entity -> !(entity instanceof PiglinWarlord)).isEmpty();
        if (hit.getType() == HitResult.Type.MISS && !entityHit) {
            setPos(end);
            return;
        }
        // After a block hit the flame is placed at the hit point; after an entity-only hit it
        // moves the full step; it then explodes either way.
        setPos(hit.getType() == HitResult.Type.MISS ? end : hit.getLocation());
        explode(serverLevel);
    }

    public void explode(ServerLevel serverLevel) {
        serverLevel.sendParticles(ParticleTypes.EXPLOSION, getX(), getY(), getZ(),
                4, 1.0D, 1.0D, 1.0D, 0.1D);
        for (LivingEntity e : serverLevel.getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().inflate(5.0D),
                entity -> !(entity instanceof PiglinWarlord) && entity.distanceToSqr(this) <= 25.0D)) {
            e.hurtServer(serverLevel, damageSources().explosion(this, this), 18.0F);
            e.igniteForSeconds(10.0F);
        }
        // Rings of radius 0 to 5, each covering distances from radius - 2 (at least 0) up to
        // radius, overlap to fill the whole disc with 30-second ground flames.
        for (int r = 0; r <= 5; r++) {
            scorch(serverLevel, position(), r, 30, null);
        }
        discard();
    }

    // Places ground flames on a ring of the given radius (up to two blocks thick),
    // searching downward for a solid block with air above it.
    public static void scorch(ServerLevel serverLevel, Vec3 center, int radius,
            int seconds, Entity source) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // For radius 3, cells at distances from 1 to 3 are kept: (0,0) at distance 0 is
                // skipped, while (2,2) at about 2.83 is kept. For radius 0, only the centre cell
                // is kept.
                double d = Math.sqrt((double) x * x + z * z);
                if (d > radius || d < Math.max(0, radius - 2)) {
                    continue;
                }
                // Scanning starts two blocks above the centre and checks 9 positions, down to six
                // blocks below it.
                BlockPos base = BlockPos.containing(center).offset(x, 2, z);
                for (int y = 0; y < 9; y++) {
                    BlockPos p = base.below(y);
                    // Stops at an unloaded chunk rather than loading it.
                    if (!serverLevel.hasChunkAt(p)) {
                        break;
                    }
                    if (serverLevel.getBlockState(p).isSolidRender()
                            && serverLevel.getBlockState(p.above()).isAir()) {
                        // The flame sits 0.015 above the top surface of the solid block.
                        Vec3 pos = new Vec3(p.getX() + 0.5D, p.getY() + 1.015D, p.getZ() + 0.5D);
                        // An existing ground flame in that air block blocks a new one, so
                        // overlapping rings do not stack flames.
                        if (serverLevel.getEntitiesOfClass(WarlordFlame.class,
                                new AABB(p.above()), WarlordFlame::ground).isEmpty()) {
                            WarlordFlame fire = new WarlordFlame(WarlordContent.FLAME, serverLevel);
                            fire.entityData.set(GROUND, true);
                            fire.remaining = seconds * 20;
                            fire.setPos(pos);
                            serverLevel.addFreshEntity(fire);
                        }
                        // Only the highest matching surface in each column is used, whether or not
                        // a flame was spawned there.
                        break;
                    }
                }
            }
        }
    }
}
