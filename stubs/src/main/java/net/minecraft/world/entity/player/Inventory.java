// Stand-in for Minecraft's Inventory: 36 main slots; offhand and armour are the player's equipment.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft, add merges into the main slots in plain order without trying the selected slot
 * or offhand first, returns true for an empty stack, and puts the whole remainder into one free
 * slot even above the item's stack size.
 */
public class Inventory {
    private final Player player;
    private final ItemStack[] items = new ItemStack[36];
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack getSelectedItem() { return items[selected]; }

    public int getFreeSlot() {
        for (int slot = 0; slot < items.length; slot++) if (items[slot].isEmpty()) return slot;
        return -1;
    }

    /** Merges the stack into matching stacks, then puts the rest in a free slot; false if some is left over. */
    public boolean add(ItemStack stack) {
        for (ItemStack held : items) {
            if (stack.isEmpty()) return true;
            if (ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < held.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.shrink(moved);
            }
        }
        if (stack.isEmpty()) return true;
        int free = getFreeSlot();
        if (free < 0) return false;
        items[free] = stack.copy();
        stack.setCount(0);
        return true;
    }

    public boolean contains(Predicate<ItemStack> test) {
        if (Arrays.stream(items).anyMatch(stack -> !stack.isEmpty() && test.test(stack))) return true;
        return Arrays.stream(EquipmentSlot.values()).filter(slot -> slot != EquipmentSlot.MAINHAND)
                .map(player::getItemBySlot).anyMatch(stack -> !stack.isEmpty() && test.test(stack));
    }
}
