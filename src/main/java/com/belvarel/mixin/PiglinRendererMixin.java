/*
 * Hooks the piglin renderer in two places: once at construction to add the amulet layer, and at
 * the end of each render-state extraction to copy the piglin's amulet flag onto the state. Both
 * the piglin entity and its render state are cast to AmuletBearer, so both classes must implement
 * that interface at runtime for the casts to succeed.
 */
package com.belvarel.mixin;

import com.belvarel.AmuletBearer;
import com.belvarel.client.AmuletLayer;

import net.minecraft.client.renderer.entity.PiglinRenderer;
import net.minecraft.client.renderer.entity.state.PiglinRenderState;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every piglin renderer the amulet layer and copies each piglin's amulet into its render state.
 */
@Mixin(PiglinRenderer.class)
public abstract class PiglinRendererMixin {
    /**
     * RETURN runs once the constructor has finished, so the renderer is fully built before the
     * layer is handed to it.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void addAmulet(CallbackInfo ci) {
        PiglinRenderer renderer = (PiglinRenderer) (Object) this;
        renderer.addLayer(new AmuletLayer(renderer));
    }

    /**
     * The full descriptor selects the AbstractPiglin overload. TAIL makes the copy run after the
     * base fields are filled on every extraction, so the layer always sees the piglin's current
     * flag.
     */
    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/monster/piglin/AbstractPiglin;Lnet/minecraft/client/renderer/entity/state/PiglinRenderState;F)V", at = @At("TAIL"))
    private void copyAmulet(AbstractPiglin piglin, PiglinRenderState state, float partialTick, CallbackInfo ci) {
        ((AmuletBearer) state).warts$setAmulet(((AmuletBearer) piglin).warts$hasAmulet());
    }
}
