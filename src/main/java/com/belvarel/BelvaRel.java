/*
 * Mod entry point that registers the mod's items, the warts effect and potion, and its entity
 * types, including eight golem variants. All of these are static fields, so they are registered
 * when the class loads, before onInitialize runs. onInitialize then fills creative tab entries and
 * sets golem attributes. It also handles right-clicks with the staff, amulet and warts potion on
 * entities, queues summon requests from a client payload, and drives per-tick updates for the
 * overworld and the Nether. protect is shared by the effect, amulet and potion paths.
 */
package com.belvarel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public final class BelvaRel implements ModInitializer {
    /**
     * Builds identifiers in the "warts_dominance" namespace. Every registration here and in
     * WarlordContent goes through it, so all the mod's ids share that namespace.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("warts_dominance", path);
    }

    /**
     * The key is attached to the properties with setId before construction. Only "dominance_staff"
     * gets a stack size of 1; every other name stacks to 64.
     */
    private static Item item(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(name));
        return Registry.register(BuiltInRegistries.ITEM, key,
                new Item(new Item.Properties().setId(key)
                        .stacksTo(name.equals("dominance_staff") ? 1 : 64)));
    }

    public static final Item GOLD_CHAIN = item("gold_chain");
    public static final Item AMULET = item("nether_wart_amulet");
    public static final Item STAFF = item("dominance_staff");
    /**
     * Both the instant hook and the per-tick hook call protect, so a piglin or hoglin is protected
     * whichever path applies the effect. shouldApplyEffectTickThisTick returning true makes the
     * tick path run on every tick of any lasting instance.
     */
    public static final Holder<MobEffect> WARTS = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT, id("warts"),
            new MobEffect(MobEffectCategory.BENEFICIAL, 0xA52D45) {
                @Override
                public boolean isInstantaneous() {
                    return true;
                }

                @Override
                public void applyInstantaneousEffect(ServerLevel level, Entity source, Entity owner,
                        LivingEntity target, int amplifier, double strength) {
                    protect(target);
                }

                @Override
                public boolean applyEffectTick(ServerLevel level, LivingEntity target, int amplifier) {
                    protect(target);
                    return true;
                }

                @Override
                public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
                    return true;
                }
            });
    /**
     * A one-tick instance of WARTS; the potion-use branch in onInitialize recognises the potion by
     * comparing stack contents against this holder.
     */
    public static final Holder<Potion> POTION = Registry.registerForHolder(
            BuiltInRegistries.POTION, id("warts"),
            new Potion("warts", new MobEffectInstance(WARTS, 1)));
    public static final EntityType<OrbEntity> ORB = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            id("orb_of_dominance"),
            EntityType.Builder.of(OrbEntity::new, MobCategory.MISC)
                    .sized(1.0F, 1.0F).fireImmune()
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            id("orb_of_dominance"))));
    /**
     * noSave keeps these bolts out of saved chunk data, so they do not survive an unload or a
     * restart.
     */
    public static final EntityType<CrystalBolt> CRYSTAL = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            id("void_crystal"),
            EntityType.Builder.of(CrystalBolt::new, MobCategory.MISC)
                    .sized(0.6F, 0.6F).noSave().fireImmune()
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            id("void_crystal"))));
    /**
     * The array index is the variant number handed to DominionGolem, so reordering the names
     * changes which variant each registered type builds.
     */
    public static final String[] GOLEM_NAMES = {
            "void", "ember", "soul", "frost", "grove", "dune", "tide", "deepstone"
    };
    public static final List<EntityType<DominionGolem>> GOLEMS = new ArrayList<>();

    static {
        // The bound of 8 must match the length of GOLEM_NAMES. For example, i = 3 registers
        // "frost_golem", whose factory builds golems with variant 3.
        for (int i = 0; i < 8; i++) {
            // Copied into an effectively final local so the factory lambda captures this
            // iteration's value.
            int variant = i;
            String name = GOLEM_NAMES[i] + "_golem";
            GOLEMS.add(Registry.register(BuiltInRegistries.ENTITY_TYPE, id(name),
                    EntityType.Builder.<DominionGolem>of((type, level) ->
                            new DominionGolem(type, level, variant), MobCategory.CREATURE)
                            .sized(1.4F, 2.7F).fireImmune()
                            .build(ResourceKey.create(Registries.ENTITY_TYPE, id(name)))));
        }
    }

    /**
     * Separate checks are needed because a Hoglin is not an AbstractPiglin. For either kind, this
     * sets immunity to zombification, resets the overworld timer to 0 and adds the protected tag.
     * Any other entity is left unchanged.
     */
    public static void protect(LivingEntity entity) {
        if (entity instanceof AbstractPiglin piglin) {
            piglin.setImmuneToZombification(true);
            piglin.setTimeInOverworld(0);
            piglin.addTag("warts_dominance:protected");
        }
        if (entity instanceof Hoglin hoglin) {
            hoglin.setImmuneToZombification(true);
            hoglin.setTimeInOverworld(0);
            hoglin.addTag("warts_dominance:protected");
        }
    }

    @Override
    public void onInitialize() {
        WarlordContent.init();
        ReinforcedGold.init();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)
                .register(entries -> {
                    entries.accept(STAFF);
                    entries.accept(AMULET);
                    entries.accept(GOLD_CHAIN);
                });
        // Each golem type needs its default attributes registered before one can be spawned.
        GOLEMS.forEach(type ->
                FabricDefaultAttributeRegistry.register(type, DominionGolem.createAttributes()));
        // This runs on both sides. Changes to the world and inventory are made only when not on
        // the client, but SUCCESS is returned on both sides so client and server agree that the
        // click was consumed.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
            if (player.isSpectator()) {
                return InteractionResult.PASS;
            }
            ItemStack stack = player.getItemInHand(hand);
            // The staff removes the golem with discard, which takes it out of the world directly
            // rather than killing it.
            if (entity instanceof DominionGolem golem && stack.is(STAFF)) {
                if (!level.isClientSide()) {
                    golem.discard();
                }
                return InteractionResult.SUCCESS;
            }
            if (entity instanceof AbstractPiglin piglin && stack.is(AMULET)) {
                // An already equipped piglin returns PASS, so no amulet is used up and other
                // handlers still get the click.
                if (((AmuletBearer) piglin).warts$hasAmulet()) {
                    return InteractionResult.PASS;
                }
                if (!level.isClientSide()) {
                    ((AmuletBearer) piglin).warts$setAmulet(true);
                    protect(piglin);
                    piglin.setPersistenceRequired();
                    stack.consume(1, player);
                }
                return InteractionResult.SUCCESS;
            }
            // Only drinkable potion items carrying this mod's potion qualify; a stack without
            // potion contents falls back to EMPTY and fails the check.
            if ((entity instanceof AbstractPiglin || entity instanceof Hoglin)
                    && stack.is(Items.POTION) && stack.getOrDefault(
                    DataComponents.POTION_CONTENTS, PotionContents.EMPTY).is(POTION)) {
                if (!level.isClientSide()) {
                    protect((LivingEntity) entity);
                    stack.consume(1, player);
                    // consume does not shrink the stack for players with infinite materials, and
                    // the empty bottle is likewise given only outside creative mode.
                    if (!player.getAbilities().instabuild) {
                        player.getInventory().add(new ItemStack(Items.GLASS_BOTTLE));
                    }
                }
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });
        // The payload type is registered as serverbound before the receiver is attached. The
        // receiver queues Summoning.cast on the server with the sending player and the slot from
        // the payload.
        PayloadTypeRegistry.serverboundPlay().register(SummonPayload.TYPE, SummonPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SummonPayload.TYPE,
                (payload, context) -> context.server().execute(() ->
                        Summoning.cast(context.player(), payload.slot())));
        // At the end of every server tick, the overworld is passed to CaveSanctum and the Nether
        // level to GildedBastion.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            CaveSanctum.tick(server.overworld());
            GildedBastion.tick(server.getLevel(Level.NETHER));
        });
    }
}
