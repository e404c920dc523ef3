/*
 * Gives every piglin-type entity a synced boolean amulet flag exposed through AmuletBearer. The
 * entry is defined with a default of false when synced data is set up, read and written through
 * the entity's data, and saved and loaded under the key "BelvaRelAmulet". Because it lives in
 * synced entity data, a value set on the server reaches clients.
 */
package com.belvarel.mixin;

import com.belvarel.AmuletBearer;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractPiglin.class)
public abstract class PiglinAmuletMixin implements AmuletBearer {
    /**
     * Registered against AbstractPiglin, so the id is assigned in that class's synced data list
     * and is shared by all its subclasses.
     */
    @Unique private static final EntityDataAccessor<Boolean> WARTS_AMULET = SynchedEntityData.defineId(AbstractPiglin.class, EntityDataSerializers.BOOLEAN);

    /**
     * Appending at TAIL adds the entry after vanilla's own ones; it must exist before any get or
     * set call on this accessor.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void define(SynchedEntityData.Builder builder, CallbackInfo ci) { builder.define(WARTS_AMULET, false); }
    @Override public boolean warts$hasAmulet() { return ((AbstractPiglin) (Object) this).getEntityData().get(WARTS_AMULET); }
    @Override public void warts$setAmulet(boolean value) { ((AbstractPiglin) (Object) this).getEntityData().set(WARTS_AMULET, value); }
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL")) private void save(ValueOutput output, CallbackInfo ci) { output.putBoolean("BelvaRelAmulet", warts$hasAmulet()); }
    /**
     * A missing key falls back to false, so entities saved without the flag load without an
     * amulet.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL")) private void load(ValueInput input, CallbackInfo ci) { warts$setAmulet(input.getBooleanOr("BelvaRelAmulet", false)); }
}
