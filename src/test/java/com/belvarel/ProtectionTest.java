/*
 * Covers three ways to shield a piglin or hoglin from zombification: using an amulet on it, using
 * a potion that carries the mod's potion on it, and applying the mod's effect directly. The use
 * helper puts the stack in the main hand and interacts. The returned result, together with the
 * stack's count afterwards, shows whether anything was consumed.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.GameType;

class ProtectionTest {
    private final TestGame game = new TestGame();

    /**
     * Equipping replaces whatever the main hand held, so each call tests only the given stack.
     */
    private InteractionResult use(ServerPlayer player, ItemStack stack, Entity target) {
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    private static ItemStack wartsPotion() {
        ItemStack potion = new ItemStack(Items.POTION);
        // Without this component a potion is plain, which the hoglin test uses as its negative
        // case.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(BelvaRel.POTION));
        return potion;
    }

    @Test
    void amuletProtectsAPiglinOnceAndIsUsedUp() {
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 2, 64, 0);
        // A nonzero overworld timer lets the test see the amulet reset it to 0.
        piglin.setTimeInOverworld(250);
        ItemStack amulets = new ItemStack(BelvaRel.AMULET, 2);
        // The first use on a fresh piglin succeeds. It sets the amulet flag, grants immunity,
        // resets the timer, adds the protected tag, requires persistence and spends one of the two
        // amulets.
        assertEquals(InteractionResult.SUCCESS, use(game.player, amulets, piglin));
        assertTrue(((AmuletBearer) piglin).warts$hasAmulet());
        assertTrue(piglin.isImmuneToZombification());
        assertEquals(0, piglin.getTimeInOverworld());
        assertTrue(piglin.entityTags().contains("warts_dominance:protected"));
        assertTrue(piglin.isPersistenceRequired());
        assertEquals(1, amulets.getCount());
        // A second use on the same piglin passes and leaves the count at 1, so the amulet is not
        // spent again on a bearer.
        assertEquals(InteractionResult.PASS, use(game.player, amulets, piglin));
        assertEquals(1, amulets.getCount());

        // A spectator gets PASS even on a new, unprotected piglin.
        game.player.setGameMode(GameType.SPECTATOR);
        assertEquals(InteractionResult.PASS, use(game.player, amulets, game.spawn(EntityTypes.PIGLIN, 3, 64, 0)));
    }

    @Test
    void wartsPotionProtectsAHoglinAndLeavesABottleOutsideCreative() {
        Hoglin hoglin = game.spawn(EntityTypes.HOGLIN, 2, 64, 0);
        ItemStack potion = wartsPotion();
        // Outside creative the potion stack is emptied and a glass bottle is returned. In creative
        // the potion is kept and no bottle appears.
        assertEquals(InteractionResult.SUCCESS, use(game.player, potion, hoglin));
        assertTrue(hoglin.isImmuneToZombification());
        assertTrue(potion.isEmpty());
        assertTrue(game.player.getInventory().contains(stack -> stack.is(Items.GLASS_BOTTLE)));

        ServerPlayer creative = game.join(game.level, 4, 0);
        creative.setGameMode(GameType.CREATIVE);
        ItemStack kept = wartsPotion();
        assertEquals(InteractionResult.SUCCESS, use(creative, kept, game.spawn(EntityTypes.HOGLIN, 5, 64, 0)));
        assertEquals(1, kept.getCount());
        assertFalse(creative.getInventory().contains(stack -> stack.is(Items.GLASS_BOTTLE)));

        Hoglin other = game.spawn(EntityTypes.HOGLIN, 6, 64, 0);
        // A potion without the mod's contents passes and leaves the hoglin unprotected.
        assertEquals(InteractionResult.PASS, use(game.player, new ItemStack(Items.POTION), other));
        assertFalse(other.isImmuneToZombification());
    }

    @Test
    void wartsEffectProtectsOnlyPiglinsAndHoglins() {
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 2, 64, 0);
        Hoglin hoglin = game.spawn(EntityTypes.HOGLIN, 4, 64, 0);
        Villager villager = game.spawn(EntityTypes.VILLAGER, 6, 64, 0);
        for (var entity : new LivingEntity[] {piglin, hoglin, villager}) {
            // A duration of 1 is enough to protect the piglin and hoglin. The villager ends with
            // no tags at all.
            entity.addEffect(new MobEffectInstance(BelvaRel.WARTS, 1));
        }
        assertTrue(piglin.isImmuneToZombification());
        assertTrue(hoglin.isImmuneToZombification());
        assertTrue(villager.entityTags().isEmpty());
    }
}
