// Stand-in for Minecraft's MapDecorations: the markers a map stack carries, by id.
package net.minecraft.world.level.saveddata.maps;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public record MapDecorations(Map<String, Entry> decorations) {
    public static final MapDecorations EMPTY = new MapDecorations(Map.of());

    public MapDecorations withDecoration(String id, Entry entry) {
        Map<String, Entry> changed = new HashMap<>(decorations);
        changed.put(id, entry);
        return new MapDecorations(Map.copyOf(changed));
    }

    /**
     * Has no rotation, unlike Minecraft's entry.
     */
    public record Entry(Holder<MapDecorationType> type, double x, double z) {}
}
