// Stand-in for Minecraft's Attributes: the game's ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new RangedAttribute(20.0, 1.0, 1024.0));
    public static final Holder<Attribute> ARMOR = Holder.direct(new RangedAttribute(0.0, 0.0, 30.0));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new RangedAttribute(2.0, 0.0, 2048.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new RangedAttribute(0.7, 0.0, 1024.0));
    public static final Holder<Attribute> FOLLOW_RANGE = Holder.direct(new RangedAttribute(32.0, 0.0, 2048.0));
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = Holder.direct(new RangedAttribute(0.0, 0.0, 1.0));
}
