/*
 * Tests the piglin warlord and its bastion: the command that reports the nether site, the one-time
 * build of the bastion with its guards, the boss bar and attack timing, which damage the warlord
 * ignores and what it drops, and the flying flame that leaves ground flames. Each test uses a
 * fresh game with an overworld and a nether. all lists every entity of a class in a level.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class WarlordTest {
    private final TestGame game = new TestGame();

    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.getEntitiesOfClass(type, AABB.INFINITE, entity -> true);
    }

    @Test
    void gildedBastionCommandReportsTheNetherSite() {
        CommandSourceStack source = game.player.createCommandSourceStack();
        // The command returns 1 and replies once. The site is a chunk centre at most 16 * 16 + 8 =
        // 264 blocks from the origin on each axis.
        assertEquals(1, game.server.getCommands().getDispatcher().execute("gildedbastion", source));
        BlockPos site = GildedBastion.target(game.server.getLevel(Level.NETHER));
        assertTrue(Math.floorMod(site.getX(), 16) == 8 && Math.abs(site.getX()) <= 16 * 16 + 8);
        assertTrue(Math.floorMod(site.getZ(), 16) == 8 && Math.abs(site.getZ()) <= 16 * 16 + 8);
        // The reply prints 64 as y, alongside the site's x and z.
        assertEquals("Gilded Bastion • Nether: " + site.getX() + ", 64, " + site.getZ(), source.replies.getFirst().getString());

        // Without a nether the command returns 0 and sends no reply.
        TestGame noNether = new TestGame(Map.of(), Level.OVERWORLD);
        CommandSourceStack alone = noNether.player.createCommandSourceStack();
        assertEquals(0, noNether.server.getCommands().getDispatcher().execute("gildedbastion", alone));
        assertTrue(alone.replies.isEmpty());
    }

    @Test
    void bastionIsBuiltOnceWithTheWarlordAndItsGuards() {
        ServerLevel nether = game.server.getLevel(Level.NETHER);
        BlockPos site = GildedBastion.target(nether);
        // Forty ticks with nobody in the nether build nothing. A creative player at the site then
        // triggers the build.
        game.tick(40);
        assertTrue(all(nether, PiglinWarlord.class).isEmpty());
        game.join(nether, site.getX(), site.getZ()).setGameMode(GameType.CREATIVE);
        game.tick(40);
        // The sampled blocks are shroomlight at the site, gold 26 east, air 27 south, bricks low
        // at one corner, air at the opposite corner, and gilded blackstone 20 north.
        assertTrue(nether.getBlockState(site).is(Blocks.SHROOMLIGHT));
        assertTrue(nether.getBlockState(site.offset(26, 4, 0)).is(Blocks.GOLD_BLOCK));
        assertTrue(nether.getBlockState(site.offset(0, 3, 27)).isAir());
        assertTrue(nether.getBlockState(site.offset(-23, -3, 23)).is(Blocks.POLISHED_BLACKSTONE_BRICKS));
        assertTrue(nether.getBlockState(site.offset(23, 1, -23)).isAir());
        assertTrue(nether.getBlockState(site.offset(0, 1, -20)).is(Blocks.GILDED_BLACKSTONE));
        // The warlord stands on the block above the site.
        assertEquals(site.above(), all(nether, PiglinWarlord.class).getFirst().blockPosition());
        List<AbstractPiglin> guards = all(nether, AbstractPiglin.class);
        // There are 36 guards, 12 of them brutes. Each is tagged LOYAL, persistent, immune to
        // zombification and holding a golden axe.
        assertEquals(36, guards.size());
        assertEquals(12, guards.stream().filter(guard -> guard instanceof PiglinBrute).count());
        assertTrue(guards.stream().allMatch(guard -> guard.entityTags().contains(PiglinWarlord.LOYAL)
                && guard.isPersistenceRequired() && guard.isImmuneToZombification()
                && guard.getItemBySlot(EquipmentSlot.MAINHAND).is(Items.GOLDEN_AXE)));
        // Another 40 ticks leave both counts unchanged, so the bastion is built only once.
        game.tick(40);
        assertEquals(1, all(nether, PiglinWarlord.class).size());
        assertEquals(36, all(nether, AbstractPiglin.class).size());
    }

    @Test
    void warlordShowsItsBarAndSweepsTheTargetItTurnedTo() {
        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 0.5, 64, 10.5);
        // other stands 4 blocks behind the boss and target 3 blocks in front. far, about 500
        // blocks away, never gets the bar.
        ServerPlayer other = game.join(game.level, 0.5, 14.5);
        ServerPlayer target = game.join(game.level, 0.5, 7.5);
        ServerPlayer far = game.join(game.level, 500, 0);
        // After 60 ticks the boss targets the nearest player, and attack() reports 1.
        game.tick(60);
        ServerBossEvent bar = target.bossEvents.iterator().next();
        assertTrue(far.bossEvents.isEmpty());
        assertEquals(target, boss.getTarget());
        assertEquals(1, boss.attack());
        // The target dies on the 24th tick after that and other stays at 20 health. The dead
        // target's bar is gone one tick later.
        game.tick(23);
        assertTrue(target.isAlive());
        game.tick(1);
        assertFalse(target.isAlive());
        assertEquals(20.0F, other.getHealth());
        game.tick(1);
        assertTrue(target.bossEvents.isEmpty());
        // attack() still reads 1 after 38 more ticks and drops to 0 on the next one.
        game.tick(38);
        assertEquals(1, boss.attack());
        game.tick(1);
        assertEquals(0, boss.attack());
        // Dealing 25000 of the 50000 health sets the bar to 0.5 on the next tick.
        boss.hurtServer(game.level, game.level.damageSources().mobAttack(other), 25000);
        game.tick(1);
        assertEquals(0.5F, bar.getProgress());
    }

    @Test
    void warlordIgnoresProjectilesAndItsGuardsAndDropsReinforcedGold() {
        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 0.5, 64, 10.5);
        Piglin guard = game.spawn(EntityTypes.PIGLIN, 3.5, 64, 10.5);
        guard.addTag(PiglinWarlord.LOYAL);
        WarlordFlame flame = game.spawn(WarlordContent.FLAME, 2.5, 66, 10.5);
        // A projectile hit and a hit from a LOYAL guard both return false and leave full health.
        // The player's 50000 hit succeeds, and the dropped items match ReinforcedGold.DROPS in
        // order.
        assertFalse(boss.hurtServer(game.level, game.level.damageSources().mobProjectile(flame, game.player), 500));
        assertFalse(boss.hurtServer(game.level, game.level.damageSources().mobAttack(guard), 500));
        assertEquals(50000.0F, boss.getHealth());
        assertTrue(boss.hurtServer(game.level, game.level.damageSources().mobAttack(game.player), 50000));
        assertEquals(ReinforcedGold.DROPS, all(game.level, ItemEntity.class).stream().map(item -> item.getItem().getItem()).toList());
    }

    @Test
    void flyingFlameExplodesIntoGroundFlamesThatBurnWithoutStacking() {
        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, -3.5, 64, 20.5);
        WarlordFlame flame = game.spawn(WarlordContent.FLAME, 0.5, 66, 20.5);
        // The flame falls from y 66 and is removed within 3 ticks. The player, 3 blocks east,
        // drops from 20 to 2 health with 200 fire ticks, while the boss, 4 blocks west, takes
        // nothing.
        flame.setDeltaMovement(new Vec3(0, -1, 0));
        game.player.setPos(3.5, 64, 20.5);
        game.tick(3);
        assertTrue(flame.isRemoved());
        assertEquals(2.0F, game.player.getHealth());
        assertEquals(200, game.player.getRemainingFireTicks());
        assertEquals(50000.0F, boss.getHealth());
        List<WarlordFlame> ground = all(game.level, WarlordFlame.class);
        // More than 60 ground flames appear. Scorching the same spot again adds none, so ground
        // flames do not stack.
        assertTrue(ground.size() > 60 && ground.stream().allMatch(WarlordFlame::ground));
        WarlordFlame.scorch(game.level, new Vec3(0.5, 64, 20.5), 5, 30, null);
        assertEquals(ground.size(), all(game.level, WarlordFlame.class).size());

        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 0.5, 64, 20.5);
        // A piglin in the flames for 20 ticks drops from 20 to 16 health and is left burning.
        game.tick(20);
        assertEquals(16.0F, piglin.getHealth());
        assertTrue(piglin.getRemainingFireTicks() > 0);
        // A ground flame refuses magic damage and returns false.
        assertFalse(ground.getFirst().hurtServer(game.level, game.level.damageSources().magic(), 1));
    }
}
