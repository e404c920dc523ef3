/*
 * Exposes a setter for RangedAttribute's maxValue; @Mutable removes its final modifier so the
 * assignment is permitted.
 */
package com.belvarel.mixin;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RangedAttribute.class)
public interface RangedAttributeAccessor {
    @Accessor("maxValue")
    @Mutable
    void warts$setMaximum(double value);
}
