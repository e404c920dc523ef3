// Stand-in for Minecraft's EntityHitResult: a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    public EntityHitResult(Entity entity) {
        super(entity.position(), Type.ENTITY);
    }
}
