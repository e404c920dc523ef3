// Stand-in for Minecraft's LookControl: turns its mob toward what it is asked to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /** Turns the mob's yaw toward the entity by at most yMaxRotSpeed degrees. */
    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
        // Turns at once, ignoring pitch; Minecraft turns the head later, in tick.
        double wanted = Math.toDegrees(Math.atan2(mob.getX() - entity.getX(), entity.getZ() - mob.getZ()));
        double turn = ((wanted - mob.getYRot()) % 360 + 540) % 360 - 180;
        mob.setYRot(mob.getYRot() + (float) Math.clamp(turn, -yMaxRotSpeed, yMaxRotSpeed));
    }
}
