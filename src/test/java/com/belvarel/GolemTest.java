/*
 * Exercises golem behaviour through whole server ticks. It covers target and cast timing for one
 * variant, self and owner healing for another, which entities a crystal bolt damages, and expiry
 * after a fixed lifetime. Each test gets a fresh game. Golems come from a helper that makes the
 * default player their owner, since ownership decides whom the bolt spares.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.piglin.Piglin;

class GolemTest {
    private final TestGame game = new TestGame();

    /**
     * variant indexes BelvaRel.GOLEMS; every golem is placed at y 64.
     */
    private DominionGolem golem(int variant, double x, double z) {
        DominionGolem golem = game.spawn(BelvaRel.GOLEMS.get(variant), x, 64, z);
        golem.owner = game.player.getUUID();
        return golem;
    }

    @Test
    void emberGolemTargetsAHostileThenBurnsItMidCast() {
        DominionGolem ember = golem(1, 0.5, 3.5);
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 8.5, 64, 3.5);
        // No target after 19 ticks and the piglin, 8 blocks away, as target after the 20th pins
        // target acquisition to tick 20.
        game.tick(19);
        assertNull(ember.getTarget());
        game.tick(1);
        assertEquals(piglin, ember.getTarget());
        // Eighty ticks in, castTicks reads 24. Eleven more ticks leave the piglin at 20 health,
        // and the twelfth deals 5 and sets it burning.
        game.tick(60);
        assertEquals(24, ember.castTicks());
        game.tick(11);
        assertEquals(20.0F, piglin.getHealth());
        game.tick(1);
        assertEquals(15.0F, piglin.getHealth());
        assertTrue(piglin.getRemainingFireTicks() > 0);
    }

    @Test
    void groveGolemHealsItselfAndItsOwnerWithNoTarget() {
        DominionGolem grove = golem(4, 0.5, 5.5);
        grove.setHealth(50);
        // Over 92 ticks with nothing to attack, the golem heals 4 (from 50 to 54) and its owner
        // gains regeneration.
        game.tick(92);
        assertNull(grove.getTarget());
        assertEquals(54.0F, grove.getHealth());
        assertNotNull(game.player.getEffect(MobEffects.REGENERATION));
    }

    @Test
    void crystalBoltHitsHostilesAndOtherPlayersButSparesGolemsAndItsOwner() {
        // The summoner sits 18 blocks away with AI off, so it only serves as the bolt's owner and
        // takes no part itself.
        DominionGolem summoner = golem(0, 20.5, 0.5);
        summoner.setNoAi(true);
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 2.5, 64, 0.5);
        DominionGolem ally = golem(3, -1.5, 0.5);
        ServerPlayer stranger = game.join(game.level, 0.5, 2.5);
        CrystalBolt bolt = new CrystalBolt(BelvaRel.CRYSTAL, game.level);
        bolt.setSummoner(summoner);
        bolt.setPos(2.5, 64.5, 0.5);
        // The bolt starts at the piglin's position and is gone after one tick. The piglin and the
        // stranger both fall from 20 to 2 health, while the allied golem stays at 100 and the
        // owner at 20.
        game.level.addFreshEntity(bolt);
        game.tick(1);
        assertTrue(bolt.isRemoved());
        assertEquals(2.0F, piglin.getHealth());
        assertEquals(2.0F, stranger.getHealth());
        assertEquals(100.0F, ally.getHealth());
        assertEquals(20.0F, game.player.getHealth());
    }

    @Test
    void golemExpiresAfterItsLifetimeEvenWithoutAi() {
        DominionGolem golem = golem(2, 0.5, 5.5);
        golem.setNoAi(true);
        // The golem is removed on tick 12000 exactly, even with AI off, so expiry does not depend
        // on the AI step.
        game.tick(11999);
        assertFalse(golem.isRemoved());
        game.tick(1);
        assertTrue(golem.isRemoved());
    }
}
