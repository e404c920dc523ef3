// Stand-in for Minecraft's Player: inventory, game mode, cooldowns, using a hand on an entity.
package net.minecraft.world.entity.player;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Unlike Minecraft, an invulnerable player here refuses even damage that bypasses invulnerability,
 * a game mode change sets no flight abilities, and interactOn neither stops spectators first nor
 * falls back to the held item's own use on the entity when the entity passes.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private GameType gameMode = GameType.SURVIVAL;

    protected Player(Level level) {
        super(EntityTypes.PLAYER, level);
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public ItemCooldowns getCooldowns() { return cooldowns; }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.instabuild = gameMode == GameType.CREATIVE;
        abilities.invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
    }

    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    @Override public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    @Override public boolean canBeSeenAsEnemy() { return !abilities.invulnerable && super.canBeSeenAsEnemy(); }

    /** The stand-in has no teams, so any player may harm any other. */
    public boolean canHarmPlayer(Player other) { return true; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.selected, stack);
        else super.setItemSlot(slot, stack);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return !abilities.invulnerable && super.hurtServer(level, source, amount);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    /** Uses the item in a hand on an entity: the use callbacks first, then, if they all passed, the entity itself. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        for (UseEntityCallback callback : UseEntityCallback.EVENT.listeners()) {
            InteractionResult result = callback.interact(this, level(), hand, entity, new EntityHitResult(entity));
            if (result != InteractionResult.PASS) return result;
        }
        return entity.interact(this, hand, entity.position());
    }
}
