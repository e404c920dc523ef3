// Stand-in for Minecraft's DamageSource: the kind of damage, what dealt it and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(DamageType type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public boolean is(TagKey<DamageType> tag) { return type.tags().contains(tag); }

    public Entity getDirectEntity() { return directEntity; }

    public Entity getEntity() { return causingEntity; }
}
