// Stand-in for Minecraft's AbstractPiglin: zombification immunity, time outside the Nether.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class AbstractPiglin extends Monster {
    private static final EntityDataAccessor<Boolean> IMMUNE_TO_ZOMBIFICATION =
            SynchedEntityData.defineId(AbstractPiglin.class, EntityDataSerializers.BOOLEAN);
    /**
     * Nothing advances this here; Minecraft counts it up outside the Nether and zombifies the
     * piglin at 300.
     */
    private int timeInOverworld;

    protected AbstractPiglin(EntityType<? extends AbstractPiglin> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IMMUNE_TO_ZOMBIFICATION, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("IsImmuneToZombification", isImmuneToZombification());
        output.putInt("TimeInOverworld", timeInOverworld);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setImmuneToZombification(input.getBooleanOr("IsImmuneToZombification", false));
        timeInOverworld = input.getIntOr("TimeInOverworld", 0);
    }

    public boolean isImmuneToZombification() { return entityData.get(IMMUNE_TO_ZOMBIFICATION); }

    public void setImmuneToZombification(boolean immune) { entityData.set(IMMUNE_TO_ZOMBIFICATION, immune); }

    public int getTimeInOverworld() { return timeInOverworld; }

    public void setTimeInOverworld(int ticks) { timeInOverworld = ticks; }
}
