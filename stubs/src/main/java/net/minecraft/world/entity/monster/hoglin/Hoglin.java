// Stand-in for Minecraft's Hoglin: zombification immunity, time outside the Nether.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class Hoglin extends Mob implements Enemy {
    private boolean immuneToZombification;
    private int timeInOverworld;

    public Hoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
    }

    public boolean isImmuneToZombification() { return immuneToZombification; }

    public void setImmuneToZombification(boolean immune) { immuneToZombification = immune; }

    public int getTimeInOverworld() { return timeInOverworld; }

    public void setTimeInOverworld(int ticks) { timeInOverworld = ticks; }
}
