/*
 * Floating, damage-proof pickup entity that hands a player the staff item. It keeps no synced or
 * saved state of its own. Clients only animate it with a particle ring in tick. On the server,
 * interact puts a new staff in the player's inventory or drops it as an item entity, and removes
 * the orb only once one of those succeeds.
 */
package com.belvarel;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class OrbEntity extends Entity {
    public OrbEntity(EntityType<? extends OrbEntity> type, Level level) {
        super(type, level);
        // Gravity is off so the orb hovers where it was placed.
        setNoGravity(true);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override protected void addAdditionalSaveData(ValueOutput output) {}
    @Override protected void readAdditionalSaveData(ValueInput input) {}
    /**
     * Every damage attempt is refused, so damage never removes the orb.
     */
    @Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    /**
     * Being pickable is what lets a player's click reach interact.
     */
    @Override public boolean isPickable() { return true; }

    @Override
    public void tick() {
        super.tick();
        // This runs on the client only, with one particle every 4 ticks. The angle advances 0.48
        // radians between particles, so about 13 particles trace one circle of radius 0.8, half a
        // block above the orb.
        if (level().isClientSide() && tickCount % 4 == 0) {
            double angle = tickCount * 0.12;
            level().addParticle(ParticleTypes.END_ROD, getX() + Math.cos(angle) * 0.8, getY() + 0.5,
                    getZ() + Math.sin(angle) * 0.8, 0.0, 0.025, 0.0);
        }
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        if (player.isSpectator() || isRemoved()) return InteractionResult.PASS;
        // Only a player without any staff gets one. A player who already carries a staff still
        // gets SUCCESS, but the orb stays.
        if (!level().isClientSide() && !player.getInventory().contains(stack -> stack.is(BelvaRel.STAFF))) {
            ItemStack staff = new ItemStack(BelvaRel.STAFF);
            // Try to put the staff directly in the inventory; only fall back to a nearby
            // item entity if that insert fails.
            boolean stored = player.getInventory().getFreeSlot() >= 0
                    && player.getInventory().add(staff);
            if (!stored) {
                ItemEntity drop = new ItemEntity(level(), getX(), getY() + 0.5, getZ(), staff);
                drop.setDefaultPickUpDelay();
                stored = level().addFreshEntity(drop);
            }
            // The orb disappears only if the staff landed in the inventory or as a spawned item,
            // so a failed spawn leaves it for another try.
            if (stored) discard();
        }
        return InteractionResult.SUCCESS;
    }

}
