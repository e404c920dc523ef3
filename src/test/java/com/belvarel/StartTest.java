/*
 * Starts the game once and checks the registered content and its numbers: stack sizes, the effect
 * and potion, the count of entity types in the mod's namespace, the warlord's health and armour,
 * and which items fill two creative tabs.
 */
package com.belvarel;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;

class StartTest {
    @Test
    void loaderStartsTheModWithItsContentAndRaisedCaps() {
        TestGame game = new TestGame();
        // The staff stacks to 1, while the amulet and the gold chain stack to 64.
        assertEquals(1, BuiltInRegistries.ITEM.getValue(BelvaRel.id("dominance_staff")).getDefaultMaxStackSize());
        assertEquals(64, BuiltInRegistries.ITEM.getValue(BelvaRel.id("nether_wart_amulet")).getDefaultMaxStackSize());
        assertEquals(64, BuiltInRegistries.ITEM.getValue(BelvaRel.id("gold_chain")).getDefaultMaxStackSize());
        assertNotNull(BuiltInRegistries.MOB_EFFECT.getValue(BelvaRel.id("warts")));
        assertNotNull(BuiltInRegistries.POTION.getValue(BelvaRel.id("warts")));
        // Exactly 12 entity types sit under warts_dominance, so adding or removing one breaks this
        // count.
        assertEquals(12, BuiltInRegistries.ENTITY_TYPE.keySet().stream()
                .filter(id -> id.namespace().equals("warts_dominance")).count());

        PiglinWarlord boss = game.spawn(WarlordContent.BOSS, 0.5, 64, 0.5);
        // 50000 health and 100 armour come from the boss type's attributes at spawn.
        assertEquals(50000.0F, boss.getMaxHealth());
        assertEquals(100.0, boss.getAttributeValue(Attributes.ARMOR));

        // The tabs are compared as ordered lists, so order matters as well as membership. The
        // combat tab must hold exactly the nine reinforced gold drops.
        assertEquals(List.of(BelvaRel.STAFF, BelvaRel.AMULET, BelvaRel.GOLD_CHAIN),
                CreativeModeTab.displayItems(CreativeModeTabs.TOOLS_AND_UTILITIES));
        assertEquals(ReinforcedGold.DROPS, CreativeModeTab.displayItems(CreativeModeTabs.COMBAT));
        assertEquals(9, ReinforcedGold.DROPS.size());
    }
}
