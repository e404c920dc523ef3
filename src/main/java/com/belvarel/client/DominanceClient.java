/*
 * Client setup wires renderers to the mod's entity types and binds a key that opens the summoning
 * wheel. Each golem type gets a GolemRenderer with its own variant index. A per-tick handler turns
 * key presses into opening the wheel when the player can use it.
 */
package com.belvarel.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.belvarel.WarlordContent;
import com.belvarel.BelvaRel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EndCrystalRenderer;

public final class DominanceClient implements ClientModInitializer {
    @Override public void onInitializeClient() {
        EntityRendererRegistry.register(WarlordContent.BOSS, WarlordRenderer::new);
        EntityRendererRegistry.register(WarlordContent.FLAME, WarlordFlameRenderer::new);
        EntityRendererRegistry.register(BelvaRel.ORB, OrbRenderer::new);
        EntityRendererRegistry.register(BelvaRel.CRYSTAL, EndCrystalRenderer::new);
        // Golem types 0 to 7 map one-to-one to renderer variants, which pick the texture name and
        // extra model parts.
        for (int i = 0; i < 8; i++) {
            // A copy is needed because the lambda can only capture an effectively final value, not
            // the loop counter.
            int variant = i;
            EntityRendererRegistry.register(BelvaRel.GOLEMS.get(i), context -> new GolemRenderer(context, variant));
        }

        KeyMapping key = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.warts_dominance.wheel", InputConstants.KEY_G,
                KeyMapping.Category.register(BelvaRel.id("magic"))));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop drains every press queued this tick. After the first one opens the
            // wheel, screen() is no longer null, so the remaining presses do nothing and only one
            // wheel opens.
            while (key.consumeClick()) {
                // The wheel opens only in game with no other screen up and a staff in either hand.
                if (client.player != null && client.gui.screen() == null
                        && (client.player.getMainHandItem().is(BelvaRel.STAFF)
                        || client.player.getOffhandItem().is(BelvaRel.STAFF))) {
                    client.gui.setScreen(new SpellWheel());
                }
            }
        });
    }
}
