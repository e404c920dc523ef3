// Stand-in for Minecraft's LookControl: records what the mob was asked to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    public void setLookAt(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { lookAt = entity; }

    public Entity getLookAt() { return lookAt; }
}
