// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * Direct holders here; Minecraft's are registry references.
     */
    public static final Holder<SoundEvent> GENERIC_EXPLODE = sound("entity.generic.explode");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = sound("item.armor.equip_netherite");

    private static Holder<SoundEvent> sound(String name) {
        return Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(name)));
    }
}
