/*
 * Drives staff summoning the way a client would. Before each test the staff goes in the offhand. A
 * SummonPayload with a golem slot is sent through the client networking API, and after one server
 * tick the golems in the level are listed. The tests cover placement ahead of the player, the
 * cooldown, the limit on nearby golems, refusal without clear ground, and dismissing a golem with
 * the staff.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class SummonTest {
    private final TestGame game = new TestGame();

    @BeforeEach
    void holdStaffFacingEast() {
        game.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(BelvaRel.STAFF));
        // A yaw of -90 faces east, toward +x, so summoned golems appear at positive x.
        game.player.setYRot(-90);
    }

    private List<DominionGolem> summon(int slot) {
        // The slot picks the golem type from BelvaRel.GOLEMS, and the following tick lets the
        // server handle the payload.
        ClientPlayNetworking.send(new SummonPayload(slot));
        game.tick(1);
        return game.level.getEntitiesOfClass(DominionGolem.class, AABB.INFINITE, golem -> true);
    }

    private DominionGolem owned(double x) {
        DominionGolem golem = game.spawn(BelvaRel.GOLEMS.get(0), x, 64, 8);
        golem.owner = game.player.getUUID();
        return golem;
    }

    @Test
    void staffSummonsTheChosenGolemAheadThenCoolsDown() {
        DominionGolem golem = summon(3).getFirst();
        assertEquals(BelvaRel.GOLEMS.get(3), golem.getType());
        // The golem lands at block (4, 64, 0), four blocks ahead, and is owned by the player.
        assertEquals(new BlockPos(4, 64, 0), golem.blockPosition());
        assertEquals(game.player.getUUID(), golem.owner);
        assertTrue(golem.isPlayerCreated() && golem.isPersistenceRequired());
        // A second summon straight away is refused by the cooldown. After 100 more ticks the same
        // slot works again.
        assertEquals(1, summon(3).size());
        game.tick(100);
        assertEquals(2, summon(3).size());
    }

    @Test
    void aFourthNearbyGolemIsRefused() {
        owned(0);
        owned(1);
        // With two owned golems nearby and one 200 blocks away, the far one is not counted. One
        // summon succeeds, making four in all, and the next one, after the cooldown, is refused
        // with the three-golem message.
        owned(200);
        assertEquals(4, summon(0).size());
        game.tick(100);
        assertEquals(4, summon(0).size());
        assertEquals("You can command three nearby golems at a time.", game.player.overlayMessages.getLast().getString());
    }

    @Test
    void aWallOrWaterAheadLeavesNoGroundToSummonOn() {
        for (Block block : List.of(Blocks.STONE, Blocks.WATER)) {
            // Filling x 3..5, y 64..70, z -1..1 with stone, then with water, covers the spot
            // ahead. In both cases nothing is summoned and the ground message is shown.
            for (int x = 3; x <= 5; x++) for (int y = 64; y <= 70; y++) for (int z = -1; z <= 1; z++)
                game.level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
            assertTrue(summon(0).isEmpty());
            assertEquals("Find clear ground in front of you to summon a golem.", game.player.overlayMessages.getLast().getString());
            // Clearing the messages makes the water pass check a message of its own.
            game.player.overlayMessages.clear();
        }
    }

    @Test
    void staffDismissesAGolemAndOtherItemsPass() {
        DominionGolem golem = owned(2);
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BelvaRel.GOLD_CHAIN));
        // Using a gold chain on the golem passes and leaves it in place; the staff dismisses it.
        assertEquals(InteractionResult.PASS, game.player.interactOn(golem, InteractionHand.MAIN_HAND));
        assertFalse(golem.isRemoved());
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BelvaRel.STAFF));
        assertEquals(InteractionResult.SUCCESS, game.player.interactOn(golem, InteractionHand.MAIN_HAND));
        assertTrue(golem.isRemoved());
    }
}
