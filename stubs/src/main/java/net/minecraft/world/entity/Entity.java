// Stand-in for Minecraft's Entity: position, motion, box, tags, synched data, saving.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    protected final RandomSource random = new RandomSource();
    public int tickCount;
    private UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB box;
    private boolean removed;
    private int remainingFireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    protected abstract void readAdditionalSaveData(ValueInput input);

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public SynchedEntityData getEntityData() { return entityData; }

    public UUID getUUID() { return uuid; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public double getEyeY() { return y + type.getHeight() * 0.85; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(position()); }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double half = type.getWidth() / 2.0;
        box = new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public AABB getBoundingBox() { return box; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    /** Nothing pitches an entity here, so it always looks level. */
    public float getXRot() { return 0; }

    /** The unit vector the entity looks along, from its yaw in degrees. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw), 0, Math.cos(yaw));
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public void push(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); }

    /** The stand-in moves nothing by gravity. */
    public void setNoGravity(boolean noGravity) {}

    /** Nothing makes an entity invisible here. */
    public boolean isInvisible() { return false; }

    public Set<String> entityTags() { return tags; }

    public boolean addTag(String tag) { return tags.add(tag); }

    public void discard() { removed = true; }

    public boolean isRemoved() { return removed; }

    public boolean isAlive() { return !removed; }

    public boolean isSpectator() { return false; }

    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }

    public DamageSources damageSources() { return level.damageSources(); }

    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    /** The stand-in has no freezing. */
    public void setTicksFrozen(int ticks) {}

    /**
     * An empty stack still spawns an item here; Minecraft's returns null for it.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public void tick() { baseTick(); }

    public void baseTick() {
        tickCount++;
        // Only the countdown runs here; Minecraft's base tick also burns the entity while fire
        // ticks remain.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean isPickable() { return false; }

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) { return InteractionResult.PASS; }

    public void startSeenByPlayer(ServerPlayer player) {}

    public void stopSeenByPlayer(ServerPlayer player) {}

    /**
     * Motion, rotation and fire ticks go unsaved here; Minecraft's save keeps them.
     */
    public void save(ValueOutput output) {
        output.putString("id", type.key().identifier().toString());
        output.putString("UUID", uuid.toString());
        // The position is one "x,y,z" string here, whereas Minecraft saves a list of three
        // doubles.
        output.putString("Pos", x + "," + y + "," + z);
        output.putString("Tags", String.join(",", tags));
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        uuid = UUID.fromString(input.getStringOr("UUID", uuid.toString()));
        double[] pos = Arrays.stream(input.getStringOr("Pos", "0,0,0").split(",")).mapToDouble(Double::parseDouble).toArray();
        setPos(pos[0], pos[1], pos[2]);
        Arrays.stream(input.getStringOr("Tags", "").split(",")).filter(tag -> !tag.isEmpty()).forEach(tags::add);
        readAdditionalSaveData(input);
    }
}
