/*
 * Checks that the mod's entity data and its one-time structures survive a save and reload. saved
 * serialises an entity into a map of values, so two entities match when their whole saved state is
 * equal. A reload is a new TestGame built from server.save() with the same dimensions. The second
 * test reloads after the sanctum and bastion are built and checks that returning players do not
 * start a second build.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

class SaveTest {
    /**
     * Returns the values map itself, which the first test also edits and feeds back through load.
     */
    private static Map<String, Object> saved(Entity entity) {
        ValueOutput output = new ValueOutput();
        entity.save(output);
        return output.values();
    }

    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        return level.getEntitiesOfClass(type, AABB.INFINITE, entity -> true);
    }

    @Test
    void entitiesKeepTheModsStateAcrossAReload() {
        TestGame game = new TestGame();
        DominionGolem golem = game.spawn(BelvaRel.GOLEMS.get(5), 0.5, 64, 5.5);
        golem.owner = game.player.getUUID();
        Piglin piglin = game.spawn(EntityTypes.PIGLIN, 3.5, 64, 5.5);
        ((AmuletBearer) piglin).warts$setAmulet(true);
        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 0.5, 64, 30.5);
        // Scorching creates ground flames, and the first one found joins the entities compared
        // after the reload.
        WarlordFlame.scorch(game.level, new Vec3(8.5, 64, 8.5), 0, 30, null);
        game.tick(70);
        List<Entity> before = List.of(golem, piglin, boss, all(game.level, WarlordFlame.class).getFirst());

        // The reload runs on a separate server, so each entity is found again by UUID rather than
        // by reference.
        ServerLevel reloaded = new TestGame(game.server.save(), Level.OVERWORLD, Level.NETHER).level;
        for (Entity entity : before) {
            Entity loaded = all(reloaded, Entity.class).stream().filter(e -> e.getUUID().equals(entity.getUUID())).findFirst().orElseThrow();
            // Comparing the full saved maps catches any value lost or changed by the round trip,
            // not just the mod's own keys.
            assertEquals(saved(entity), saved(loaded));
        }
        DominionGolem loadedGolem = all(reloaded, DominionGolem.class).getFirst();
        assertEquals(golem.owner, loadedGolem.owner);
        assertTrue(((AmuletBearer) all(reloaded, Piglin.class).getFirst()).warts$hasAmulet());
        assertTrue(all(reloaded, WarlordFlame.class).getFirst().ground());

        Map<String, Object> values = saved(golem);
        // A DominanceOwner value that is not a UUID loads as a null owner instead of failing the
        // load.
        values.put("DominanceOwner", "not a uuid");
        DominionGolem malformed = BelvaRel.GOLEMS.get(5).create(reloaded);
        malformed.load(new ValueInput(values));
        assertNull(malformed.owner);
        Map<String, Object> older = saved(piglin);
        // A save with no BelvaRelAmulet key loads the piglin without an amulet.
        older.remove("BelvaRelAmulet");
        Piglin withoutKey = EntityTypes.PIGLIN.create(reloaded);
        withoutKey.load(new ValueInput(older));
        assertFalse(((AmuletBearer) withoutKey).warts$hasAmulet());
    }

    @Test
    void sanctumAndBastionAreNotBuiltAgainAfterAReload() {
        TestGame game = new TestGame();
        BlockPos sanctum = CaveSanctum.target(game.level);
        game.player.setPos(sanctum.getX(), 64, sanctum.getZ());
        ServerLevel nether = game.server.getLevel(Level.NETHER);
        BlockPos bastion = GildedBastion.target(nether);
        // The default player stands at the sanctum site and a creative player at the bastion site,
        // so both structures are built within these 40 ticks.
        game.join(nether, bastion.getX(), bastion.getZ()).setGameMode(GameType.CREATIVE);
        game.tick(40);
        assertEquals(1, all(game.level, OrbEntity.class).size());
        assertEquals(1, all(nether, PiglinWarlord.class).size());

        // After the reload both sites are visited again for 80 ticks, twice the first wait, and
        // each dimension still holds exactly one orb and one warlord.
        TestGame reloaded = new TestGame(game.server.save(), Level.OVERWORLD, Level.NETHER);
        ServerLevel reloadedNether = reloaded.server.getLevel(Level.NETHER);
        reloaded.player.setPos(sanctum.getX(), 64, sanctum.getZ());
        reloaded.join(reloadedNether, bastion.getX(), bastion.getZ()).setGameMode(GameType.CREATIVE);
        reloaded.tick(80);
        assertEquals(1, all(reloaded.level, OrbEntity.class).size());
        assertEquals(1, all(reloadedNether, PiglinWarlord.class).size());
    }
}
