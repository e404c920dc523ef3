// Stand-in for Minecraft's EntityType: makes an entity, with its size, tracking range and whether it is saved.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private float width = 0.6F;
    private float height = 1.8F;
    private boolean canSerialize = true;
    private int clientTrackingRange = 5;
    private ResourceKey<EntityType<?>> key;

    private EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    public T create(Level level) { return factory.create(this, level); }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public boolean canSerialize() { return canSerialize; }

    public int clientTrackingRange() { return clientTrackingRange; }

    public ResourceKey<EntityType<?>> key() { return key; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static final class Builder<T extends Entity> {
        private final EntityType<T> type;

        private Builder(EntityFactory<T> factory) {
            type = new EntityType<>(factory);
        }

        /**
         * The category is dropped here, unlike Minecraft, where the built type keeps it for
         * getCategory; build also hands back this one shared type rather than a new one.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        /** The stand-in deals no fire damage, so there is nothing to be immune to. */
        public Builder<T> fireImmune() { return this; }

        public Builder<T> noSave() {
            type.canSerialize = false;
            return this;
        }

        public Builder<T> clientTrackingRange(int chunks) {
            type.clientTrackingRange = chunks;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            type.key = key;
            return type;
        }
    }
}
