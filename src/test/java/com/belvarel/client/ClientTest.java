/*
 * Checks the mod's client side through a TestGame. The render helper sends one entity through the
 * client's entity render dispatcher and returns its submissions, from which the tests read
 * textures, model parts and joint angles. The spell wheel test presses keys, draws frames and
 * clicks on the client, then ticks the game so the summoned golems appear in the level.
 */
package com.belvarel.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.belvarel.BelvaRel;
import com.belvarel.DominionGolem;
import com.belvarel.PiglinWarlord;
import com.belvarel.TestGame;
import com.belvarel.WarlordContent;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;

class ClientTest {
    /**
     * JUnit builds a new instance per test method by default, so each test gets a fresh game.
     */
    private final TestGame game = new TestGame();

    /**
     * A fresh collector and an identity PoseStack on each call keep submissions from earlier
     * renders out.
     */
    private List<SubmitNodeCollector.Submission> render(Entity entity, float partialTick) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        game.client.getEntityRenderDispatcher().submit(entity, partialTick, new PoseStack(), collector);
        return collector.submissions;
    }

    @Test
    void eachModEntityIsDrawnWithItsOwnTextureAndPose() {
        for (Identifier id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (!id.namespace().equals("warts_dominance")) continue;
            Entity entity = game.spawn(BuiltInRegistries.ENTITY_TYPE.getValue(id), 0.5, 64, 5.5);
            // void_crystal and warlord_flame borrow other textures; any other path p must map to
            // warts_dominance:textures/entity/p.png.
            String texture = switch (id.path()) {
                case "void_crystal" -> "minecraft:textures/entity/end_crystal/end_crystal.png";
                case "warlord_flame" -> "warts_dominance:textures/entity/warlord_rod.png";
                default -> "warts_dominance:textures/entity/" + id.path() + ".png";
            };
            assertEquals(texture, render(entity, 0).getFirst().renderType().texture().toString());
        }

        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 0.5, 64, 20.5);
        boss.beginAttack(1);
        game.tick(9);
        assertEquals(-1.25F, render(boss, 0).getFirst().part().getChild("right_arm").xRot, 1e-6);

        DominionGolem frost = game.spawn(BelvaRel.GOLEMS.get(3), 8.5, 64, 20.5);
        frost.beginCast();
        ModelPart golem = render(frost, 6).getFirst().part();
        // No tick runs after beginCast; at partial tick 6 the expected angles are -1.6 and -0.25
        // times sin(π/4) ≈ 0.7071, about -1.1314 and -0.1768.
        assertEquals(-1.6F * Math.sin(Math.PI / 4), golem.getChild("right_arm").xRot, 1e-6);
        assertEquals(-0.25F * Math.sin(Math.PI / 4), golem.getChild("right_arm").yRot, 1e-6);
    }

    @Test
    void amuletIsDrawnOnlyOnPiglinsGivenOne() {
        Piglin wearing = game.spawn(EntityTypes.PIGLIN, 2.5, 64, 0.5);
        Piglin bare = game.spawn(EntityTypes.PIGLIN, 4.5, 64, 0.5);
        game.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BelvaRel.AMULET));
        game.player.interactOn(wearing, InteractionHand.MAIN_HAND);
        assertTrue(render(wearing, 0).stream().anyMatch(submission -> submission.part().hasChild("amulet")));
        assertFalse(render(bare, 0).stream().anyMatch(submission -> submission.part().hasChild("amulet")));
    }

    @Test
    void gKeyOpensTheSpellWheelWithTheStaffAndThreeSummonsASoulGolem() {
        // With no screen open, a press only counts a click on the G mapping; the client tick runs
        // the listeners that may act on it, so nothing can open before tick().
        game.client.pressKey(InputConstants.KEY_G);
        game.client.tick();
        assertNull(game.client.gui.screen());
        game.player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(BelvaRel.STAFF));
        game.client.pressKey(InputConstants.KEY_G);
        game.client.tick();
        assertInstanceOf(SpellWheel.class, game.client.gui.screen());
        // GLFW digit codes are consecutive, so this is the 3 key; the open wheel gets it and must
        // close at once, while the golem appears only after a game tick.
        game.client.pressKey(InputConstants.KEY_1 + 2);
        assertNull(game.client.gui.screen());
        game.tick(1);
        DominionGolem golem = game.level.getEntitiesOfClass(DominionGolem.class, AABB.INFINITE, entity -> true).getFirst();
        assertEquals(BelvaRel.GOLEMS.get(2), golem.getType());

        game.tick(100);
        game.client.pressKey(InputConstants.KEY_G);
        game.client.tick();
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
        game.client.frame(frame, 0, 0);
        // Reads fill 11 as two corners and aims at its centre: [10, 20, 30, 40] gives 20, 30.
        int[] dune = frame.fills.get(1 + 2 * 5);
        int x = (dune[0] + dune[2]) / 2, y = (dune[1] + dune[3]) / 2;
        // The mouse is drawn over that centre before the click at the same point.
        game.client.frame(new GuiGraphicsExtractor(), x, y);
        game.client.click(x, y, 0);
        assertNull(game.client.gui.screen());
        game.tick(1);
        DominionGolem clicked = game.level.getEntitiesOfClass(DominionGolem.class, AABB.INFINITE, entity -> entity.getType() == BelvaRel.GOLEMS.get(5)).getFirst();
        assertEquals(new BlockPos(0, 64, 4), clicked.blockPosition());
    }
}
