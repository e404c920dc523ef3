/*
 * Registers the warlord boss and its flame projectile as entity types; both are static fields, so
 * they register when BelvaRel's call to init first loads this class. init raises the vanilla upper
 * limits on max health and armor and then registers the boss's default attributes. It also adds a
 * /gildedbastion command that reports the Nether position given by GildedBastion.target.
 */
package com.belvarel;

import com.belvarel.mixin.RangedAttributeAccessor;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.level.Level;

public final class WarlordContent {
    /**
     * A large monster, 4.2 wide and 5.5 tall, that clients track from up to 12 chunks away.
     */
    public static final EntityType<PiglinWarlord> BOSS = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            BelvaRel.id("gilded_warlord"),
            EntityType.Builder.of(PiglinWarlord::new, MobCategory.MONSTER)
                    .sized(4.2F, 5.5F)
                    .fireImmune()
                    .clientTrackingRange(12)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            BelvaRel.id("gilded_warlord"))));

    public static final EntityType<WarlordFlame> FLAME = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            BelvaRel.id("warlord_flame"),
            EntityType.Builder.of(WarlordFlame::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F).fireImmune()
                    .clientTrackingRange(12)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            BelvaRel.id("warlord_flame"))));

    public static void init() {
        // The limits are raised before the boss attributes are registered, so boss values above
        // the old caps are not clamped down to them.
        raiseLimit(Attributes.MAX_HEALTH.value(), 50000.0D);
        raiseLimit(Attributes.ARMOR.value(), 100.0D);
        FabricDefaultAttributeRegistry.register(BOSS, PiglinWarlord.attributes());
        // The command returns 0 with no message when the Nether level is missing, and 1 after
        // reporting the coordinates. Passing false to sendSuccess keeps the report from being
        // broadcast to other operators.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) ->
                dispatcher.register(Commands.literal("gildedbastion").executes(context -> {
                    ServerLevel nether = context.getSource().getServer().getLevel(Level.NETHER);
                    if (nether == null) {
                        return 0;
                    }
                    BlockPos pos = GildedBastion.target(nether);
                    context.getSource().sendSuccess(() -> Component.literal(
                            "Gilded Bastion • Nether: " + pos.getX()
                                    + ", " + pos.getY() + ", " + pos.getZ()), false);
                    return 1;
                })));
    }

    // Lifts the attribute's upper bound so values above the vanilla cap are not clamped.
    private static void raiseLimit(Attribute attribute, double minimum) {
        // This only ever raises a cap: if the current maximum is already at or above the requested
        // value, or the attribute is not ranged, nothing changes.
        if (attribute instanceof RangedAttribute ranged && ranged.getMaxValue() < minimum) {
            ((RangedAttributeAccessor) ranged).warts$setMaximum(minimum);
        }
    }
}
