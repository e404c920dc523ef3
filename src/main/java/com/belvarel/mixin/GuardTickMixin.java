package com.belvarel.mixin;

import com.belvarel.PiglinWarlord;

import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the warlord's per-tick mob hook right after every mob's own server AI step.
 */
@Mixin(Mob.class)
public abstract class GuardTickMixin {
    /**
     * Runs after the mob's own AI step, so targets the hook sets outlast that tick's brain update.
     */
    @Inject(method = "serverAiStep", at = @At("TAIL"))
    private void guardTick(CallbackInfo ci) {
        PiglinWarlord.guardTick((Mob) (Object) this);
    }
}
