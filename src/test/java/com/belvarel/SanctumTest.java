/*
 * Tests the cave sanctum that holds the orb: where its site is chosen, that it is dug only once a
 * player comes near and only once, how the orb hands over the staff, and the cartographer trade
 * whose map marks the site. The site comes from CaveSanctum.target, and both the dig and the map
 * marker are checked against it.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.villager.VillagerData;
import net.minecraft.world.entity.npc.villager.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.phys.AABB;

class SanctumTest {
    private final TestGame game = new TestGame();

    private List<OrbEntity> orbs() {
        // AABB.INFINITE with an always-true filter lists every orb in the overworld.
        return game.level.getEntitiesOfClass(OrbEntity.class, AABB.INFINITE, orb -> true);
    }

    private OrbEntity orb() {
        // Orbs for the staff tests are spawned near the origin at y 66, so the drop height can be
        // checked.
        return game.spawn(BelvaRel.ORB, 3.5, 66, 0.5);
    }

    @Test
    void sanctumIsDugOnceUnderTheSeedChosenChunkCentre() {
        BlockPos target = CaveSanctum.target(game.level);
        // floorMod 16 == 8 means a chunk-centre block, also for negative coordinates. The bound 64
        // * 16 + 8 = 1032 caps the distance from the origin on each axis.
        assertTrue(Math.floorMod(target.getX(), 16) == 8 && Math.abs(target.getX()) <= 64 * 16 + 8);
        assertTrue(Math.floorMod(target.getZ(), 16) == 8 && Math.abs(target.getZ()) <= 64 * 16 + 8);
        // Forty ticks with the player at the origin produce no orb, so digging waits for a player
        // near the site.
        game.tick(40);
        assertTrue(orbs().isEmpty());
        game.player.setPos(target.getX(), 64, target.getZ());
        game.tick(20);
        // The room is centred at y 40. The checks sample a wall, the crying obsidian centre, open
        // air, a chiselled pedestal topped by gold, a west-facing ladder in the shaft, a lantern
        // above it and the air beside the ladder.
        BlockPos centre = new BlockPos(target.getX(), 40, target.getZ());
        assertTrue(game.level.getBlockState(centre.offset(6, 3, 0)).is(Blocks.POLISHED_BLACKSTONE_BRICKS));
        assertTrue(game.level.getBlockState(centre).is(Blocks.CRYING_OBSIDIAN));
        assertTrue(game.level.getBlockState(centre.offset(-2, 4, 2)).isAir());
        assertTrue(game.level.getBlockState(centre.above()).is(Blocks.CHISELED_POLISHED_BLACKSTONE));
        assertTrue(game.level.getBlockState(centre.above(2)).is(Blocks.GOLD_BLOCK));
        assertEquals(Direction.WEST, game.level.getBlockState(centre.offset(4, 20, 0)).getValue(LadderBlock.FACING));
        assertTrue(game.level.getBlockState(centre.offset(4, 27, 0)).is(Blocks.SOUL_LANTERN));
        assertTrue(game.level.getBlockState(centre.offset(3, 25, 0)).isAir());
        // The orb floats at 43.2, which is 3.2 blocks above the room centre.
        assertEquals(43.2, orbs().getFirst().getY(), 1e-9);
        // Forty more ticks with the player still there leave one orb, so the sanctum is not dug
        // twice.
        game.tick(40);
        assertEquals(1, orbs().size());
    }

    @Test
    void orbGivesTheStaffOnceToAPlayerWithoutOne() {
        OrbEntity orb = orb();
        // Interacting removes the orb and gives the staff. A second orb stays when the player
        // already holds a staff.
        game.player.interactOn(orb, InteractionHand.MAIN_HAND);
        assertTrue(orb.isRemoved());
        assertTrue(game.player.getInventory().contains(stack -> stack.is(BelvaRel.STAFF)));
        OrbEntity second = orb();
        game.player.interactOn(second, InteractionHand.MAIN_HAND);
        assertFalse(second.isRemoved());
    }

    @Test
    void orbDropsTheStaffAboveItWhenTheInventoryIsFull() {
        // Filling all 36 main slots with full gold chain stacks leaves no room for the staff.
        for (int slot = 0; slot < 36; slot++) game.player.getInventory().setItem(slot, new ItemStack(BelvaRel.GOLD_CHAIN, 64));
        OrbEntity orb = orb();
        game.player.interactOn(orb, InteractionHand.MAIN_HAND);
        assertTrue(orb.isRemoved());
        ItemEntity drop = game.level.getEntitiesOfClass(ItemEntity.class, AABB.INFINITE, item -> true).getFirst();
        assertTrue(drop.getItem().is(BelvaRel.STAFF));
        // The staff drops at 66.5, half a block above the orb's y of 66.
        assertEquals(66.5, drop.getY(), 1e-9);
    }

    @Test
    void masterCartographersSellTheSanctumMap() {
        Villager villager = game.spawn(EntityTypes.VILLAGER, 2, 64, 0);
        // Level 5 is master. Its first offer costs 32 emeralds plus a compass.
        villager.setVillagerData(new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOrThrow(VillagerProfession.CARTOGRAPHER), 5));
        MerchantOffer offer = villager.getOffers().getFirst();
        assertEquals(new ItemCost(Items.EMERALD, 32), offer.baseCostA());
        assertEquals(Optional.of(new ItemCost(Items.COMPASS)), offer.costB());
        assertEquals("Orb of Dominance • Adventure Map", offer.result().get(DataComponents.CUSTOM_NAME).getString());
        // The map's decoration keyed dominance_sanctum must carry the target's x and z.
        var marker = offer.result().get(DataComponents.MAP_DECORATIONS).decorations().get("dominance_sanctum");
        BlockPos target = CaveSanctum.target(game.level);
        assertEquals(MapDecorationTypes.TARGET_X, marker.type());
        assertEquals(target.getX(), marker.x());
        assertEquals(target.getZ(), marker.z());

        Villager journeyman = game.spawn(EntityTypes.VILLAGER, 3, 64, 0);
        // A level 4 cartographer and a level 5 villager with no profession both have empty offer
        // lists.
        journeyman.setVillagerData(new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOrThrow(VillagerProfession.CARTOGRAPHER), 4));
        Villager farmer = game.spawn(EntityTypes.VILLAGER, 4, 64, 0);
        farmer.setVillagerData(new VillagerData(BuiltInRegistries.VILLAGER_PROFESSION.getOrThrow(VillagerProfession.NONE), 5));
        assertTrue(journeyman.getOffers().isEmpty() && farmer.getOffers().isEmpty());
    }
}
