// Stand-in for Minecraft's DamageSources: makes the damage sources the mod deals.
package net.minecraft.world.damagesource;

import java.util.List;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /**
     * Only the mob projectile type has a tag here; in Minecraft explosions are also is_explosion
     * and magic bypasses armor.
     */
    private static final DamageType MAGIC = new DamageType("magic", List.of());
    private static final DamageType INDIRECT_MAGIC = new DamageType("indirectMagic", List.of());
    private static final DamageType MOB_ATTACK = new DamageType("mob", List.of());
    private static final DamageType EXPLOSION = new DamageType("explosion", List.of());
    private static final DamageType MOB_PROJECTILE = new DamageType("mob_projectile", List.of(DamageTypeTags.IS_PROJECTILE));

    public DamageSource magic() { return new DamageSource(MAGIC, null, null); }

    public DamageSource indirectMagic(Entity direct, Entity causing) { return new DamageSource(INDIRECT_MAGIC, direct, causing); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob, mob); }

    public DamageSource explosion(Entity direct, Entity causing) { return new DamageSource(EXPLOSION, direct, causing); }

    public DamageSource mobProjectile(Entity projectile, LivingEntity owner) { return new DamageSource(MOB_PROJECTILE, projectile, owner); }
}
