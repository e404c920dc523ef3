/*
 * Makes LivingEntity.canAttack return false in two cases. The first is an entity tagged
 * PiglinWarlord.LOYAL targeting a warlord. The second is any piglin-type attacker whose target
 * ReinforcedGold.pacifies accepts. In every other case the vanilla check runs as usual.
 */
package com.belvarel.mixin;

import com.belvarel.PiglinWarlord;
import com.belvarel.ReinforcedGold;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class WarlordAllyAttackMixin {
    /**
     * At HEAD with cancellable set, setReturnValue skips the vanilla body and returns the given
     * value.
     */
    @Inject(method = "canAttack(Lnet/minecraft/world/entity/LivingEntity;)Z", at = @At("HEAD"), cancellable = true)
    private void loyal(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        if (target instanceof PiglinWarlord && ((LivingEntity) (Object) this).entityTags().contains(PiglinWarlord.LOYAL)) {
            cir.setReturnValue(false);
        }
        // Checked independently of the first rule; both only ever force false, so their order does
        // not matter.
        if ((Object) this instanceof AbstractPiglin && ReinforcedGold.pacifies(target)) {
            cir.setReturnValue(false);
        }
    }
}
