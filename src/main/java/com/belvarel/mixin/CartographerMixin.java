/*
 * After the villager's trade list is updated, adds a map trade for villagers at level 5 with the
 * cartographer profession. The trade costs 32 emeralds plus a compass, has 12 uses, gives 30
 * experience and uses a 0.2 price multiplier.
 */
package com.belvarel.mixin;

import com.belvarel.CaveSanctum;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public class CartographerMixin {
    @Inject(method = "updateTrades", at = @At("TAIL"))
    private void addMap(ServerLevel level, CallbackInfo ci) {
        // The mixin class itself is never a Villager at compile time, so the double cast through
        // Object is needed to reach the target's methods.
        Villager villager = (Villager) (Object) this;
        if (villager.getVillagerData().level() == 5
                && villager.getVillagerData().profession().is(VillagerProfession.CARTOGRAPHER)) {
            // Takes the server's overworld rather than the villager's own level, so the map is
            // built for the overworld in any dimension.
            villager.getOffers().add(new MerchantOffer(new ItemCost(Items.EMERALD, 32),
                    Optional.of(new ItemCost(Items.COMPASS)),
                    CaveSanctum.map(level.getServer().overworld()), 12, 30, 0.2F));
        }
    }
}
