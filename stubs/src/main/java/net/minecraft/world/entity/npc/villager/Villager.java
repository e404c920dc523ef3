// Stand-in for Minecraft's Villager: data, and offers built by updateTrades.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    private VillagerData villagerData = new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOrThrow(VillagerProfession.NONE), 1);
    private MerchantOffers offers;

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    public VillagerData getVillagerData() { return villagerData; }

    public void setVillagerData(VillagerData data) { villagerData = data; }

    public MerchantOffers getOffers() {
        if (offers == null) {
            offers = new MerchantOffers();
            if (level() instanceof ServerLevel serverLevel) updateTrades(serverLevel);
        }
        return offers;
    }

    /** The stand-in has no vanilla trade tables, so a villager starts with no offers of its own. */
    protected void updateTrades(ServerLevel level) {}
}
