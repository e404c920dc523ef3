/*
 * Adds a plain, unsynced amulet field to the piglin render state through AmuletBearer so the flag
 * can be carried into rendering; it starts false.
 */
package com.belvarel.mixin;

import com.belvarel.AmuletBearer;

import net.minecraft.client.renderer.entity.state.PiglinRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(PiglinRenderState.class)
public class PiglinStateMixin implements AmuletBearer {
    @Unique private boolean amulet;
    @Override public boolean warts$hasAmulet() { return amulet; }
    @Override public void warts$setAmulet(boolean value) { amulet = value; }
}
