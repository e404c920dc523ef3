// Stand-in for Minecraft's Hoglin: zombification immunity and time outside the Nether, both saved.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Hoglin extends Mob implements Enemy {
    /**
     * Kept as a plain field, where Minecraft keeps it in synched entity data.
     */
    private boolean immuneToZombification;
    private int timeInOverworld;

    public Hoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("IsImmuneToZombification", immuneToZombification);
        output.putInt("TimeInOverworld", timeInOverworld);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        immuneToZombification = input.getBooleanOr("IsImmuneToZombification", false);
        timeInOverworld = input.getIntOr("TimeInOverworld", 0);
    }

    public boolean isImmuneToZombification() { return immuneToZombification; }

    public void setImmuneToZombification(boolean immune) { immuneToZombification = immune; }

    public void setTimeInOverworld(int ticks) { timeInOverworld = ticks; }
}
