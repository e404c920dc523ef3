// Stand-in for Minecraft's LivingEntity: attributes, health, effects, equipment, damage.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.ARMOR)
                .add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override protected void addAdditionalSaveData(ValueOutput output) {}

    @Override protected void readAdditionalSaveData(ValueInput input) {}

    /** The attribute's base value, clamped to its range. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        // No attribute modifiers are ever applied, unlike Minecraft, where equipment and effects
        // can raise or lower the value.
        return attribute.value().sanitizeValue(attributes.getBaseValue(attribute));
    }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, getMaxHealth())); }

    public void heal(float amount) { if (health > 0) setHealth(health + amount); }

    @Override public boolean isAlive() { return super.isAlive() && health > 0; }

    public boolean hasInfiniteMaterials() { return false; }

    public boolean canBeSeenAsEnemy() { return isAlive() && !isSpectator(); }

    public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }

    public Brain<?> getBrain() { return brain; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        // Damage goes straight to health with no armor or invulnerability ticks, and a killed
        // entity is discarded at once, unlike Minecraft, which calls die and removes it after its
        // death animation.
        setHealth(health - amount);
        if (health <= 0) {
            dropCustomDeathLoot(level, source, source.getEntity() instanceof Player);
            discard();
        }
        return true;
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean playerKill) {}

    /** Instantaneous effects apply at once; lasting ones are kept and tick. */
    public boolean addEffect(MobEffectInstance instance) {
        if (!(level() instanceof ServerLevel serverLevel)) return false;
        MobEffect effect = instance.getEffect().value();
        if (effect.isInstantaneous()) effect.applyInstantaneousEffect(serverLevel, null, null, this, instance.getAmplifier(), 1.0);
        else effects.put(instance.getEffect(), instance);
        return true;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public boolean hasLineOfSight(Entity other) {
        if (other.level() != level()) return false;
        // No distance limit is applied, unlike Minecraft, which gives false beyond 128 blocks.
        Vec3 from = new Vec3(getX(), getEyeY(), getZ());
        Vec3 to = new Vec3(other.getX(), other.getEyeY(), other.getZ());
        return ((ServerLevel) level()).clip(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (level() instanceof ServerLevel serverLevel) effects.values().removeIf(effect -> !effect.tickServer(serverLevel, this));
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    public void aiStep() {
        if (level() instanceof ServerLevel && isEffectiveAi()) serverAiStep();
    }

    public boolean isEffectiveAi() { return true; }

    protected void serverAiStep() {}
}
