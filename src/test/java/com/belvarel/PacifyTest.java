/*
 * Checks how reinforced gold armour changes piglin hostility. Ordinary piglins drop every trace of
 * anger at a wearer. Guards tagged LOYAL chase the nearest unarmoured player instead. canAttack
 * refuses armoured players for piglins and refuses the warlord for loyal mobs. Helpers build an
 * armoured player and a piglin whose memories, target and path all point at one player, so each
 * can be checked for clearing.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Optional;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;

class PacifyTest {
    private final TestGame game = new TestGame();

    private ServerPlayer armoured(double x) {
        ServerPlayer player = game.join(game.level, x, 0.5);
        // ARMOR_ITEMS index 2 goes in the legs slot; one piece is enough for every check below.
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ReinforcedGold.ARMOR_ITEMS.get(2)));
        return player;
    }

    private Piglin angryAt(ServerPlayer player) {
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 0.5, 64, 6.5);
        // Anger is recorded in the three brain memories, the mob target and the navigation path,
        // so the test can check that each is cleared.
        piglin.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, player);
        piglin.getBrain().setMemory(MemoryModuleType.ANGRY_AT, player.getUUID());
        piglin.getBrain().setMemory(MemoryModuleType.HURT_BY_ENTITY, player);
        piglin.setTarget(player);
        piglin.getNavigation().moveTo(player, 1.0);
        return piglin;
    }

    @Test
    void piglinsForgetTargetsWearingReinforcedGoldOnTheirOwnTick() {
        ServerPlayer armoured = armoured(4.5);
        Piglin calmed = angryAt(armoured);
        Piglin angry = angryAt(game.player);
        // After one tick the calmed piglin has cleared all of them, while the piglin angry at the
        // unarmoured default player keeps its target. The calming therefore depends on the target,
        // not on a global state.
        game.tick(1);
        assertEquals(Optional.empty(), calmed.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET));
        assertEquals(Optional.empty(), calmed.getBrain().getMemory(MemoryModuleType.ANGRY_AT));
        assertEquals(Optional.empty(), calmed.getBrain().getMemory(MemoryModuleType.HURT_BY_ENTITY));
        assertNull(calmed.getTarget());
        assertNull(calmed.getNavigation().getTarget());
        assertEquals(Optional.of(game.player), angry.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET));
        assertEquals(game.player, angry.getTarget());
    }

    @Test
    void guardsChaseTheNearestPlayerWithoutReinforcedGold() {
        // The armoured player is moved to two blocks from the guard, and the default player stays
        // about ten away. The guard still picks the default player, so armour removes a player
        // from the nearest-player search.
        armoured(0.5).setPos(0.5, 64, 8.5);
        Piglin guard = game.spawn(EntityTypes.PIGLIN, 0.5, 64, 10.5);
        guard.addTag(PiglinWarlord.LOYAL);
        // A random angry-at UUID is a leftover memory that the guard tick is expected to clear.
        guard.getBrain().setMemory(MemoryModuleType.ANGRY_AT, UUID.randomUUID());
        game.tick(1);
        assertEquals(game.player, guard.getTarget());
        assertEquals(Optional.of(game.player), guard.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET));
        assertEquals(Optional.empty(), guard.getBrain().getMemory(MemoryModuleType.ANGRY_AT));
        assertEquals(game.player, guard.getNavigation().getTarget());
        // 1.15 is the path speed the guard tick sets while chasing.
        assertEquals(1.15, guard.getNavigation().getSpeed());
        // Once the default player also wears a reinforced piece, no candidate is left, and the
        // guard drops its target on the next tick.
        game.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ReinforcedGold.ARMOR_ITEMS.get(0)));
        game.tick(1);
        assertNull(guard.getTarget());
        assertEquals(Optional.empty(), guard.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET));
    }

    @Test
    void piglinsSpareReinforcedGoldAndGuardsSpareTheWarlord() {
        ServerPlayer armoured = armoured(4.5);
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 0.5, 64, 6.5);
        Hoglin hoglin = game.spawn(EntityTypes.HOGLIN, 2.5, 64, 6.5);
        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 10.5, 64, 10.5);
        // The piglin refuses the armoured player but not the plain one. The hoglin ignores armour
        // and attacks the warlord until it is tagged LOYAL, after which it still attacks players.
        assertFalse(piglin.canAttack(armoured));
        assertTrue(piglin.canAttack(game.player));
        assertTrue(hoglin.canAttack(armoured));
        assertTrue(hoglin.canAttack(boss));
        hoglin.addTag(PiglinWarlord.LOYAL);
        assertFalse(hoglin.canAttack(boss));
        assertTrue(hoglin.canAttack(game.player));
    }
}
