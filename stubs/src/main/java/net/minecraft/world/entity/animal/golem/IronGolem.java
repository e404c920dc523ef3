// Stand-in for Minecraft's IronGolem: a mob that may be player-created.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Speed and knockback resistance stay default; Minecraft sets 0.25 and 1.0.
        return createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.ATTACK_DAMAGE, 15.0);
    }

    public boolean isPlayerCreated() { return playerCreated; }

    public void setPlayerCreated(boolean playerCreated) { this.playerCreated = playerCreated; }
}
