// Stand-in for Minecraft's KeyMapping: a key that counts its clicks.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        // Name and category are ignored here; Minecraft's KeyMapping keeps both.
        this.key = key;
    }

    public int getKey() { return key; }

    public void click() { clickCount++; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
