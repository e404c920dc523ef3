// Stand-in for Minecraft's EndCrystal: a crystal with an age counter that breaks when hurt.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class EndCrystal extends Entity {
    public int time;
    private boolean showBottom = true;

    public EndCrystal(EntityType<? extends EndCrystal> type, Level level) {
        super(type, level);
    }

    public void setShowBottom(boolean showBottom) { this.showBottom = showBottom; }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override protected void addAdditionalSaveData(ValueOutput output) {}

    @Override protected void readAdditionalSaveData(ValueInput input) {}

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Any hit simply removes the crystal without an explosion, unlike Minecraft, where
        // breaking it normally explodes.
        discard();
        return true;
    }
}
