// Stand-in for Minecraft's DimensionDataStorage: saved data by id, encoded when dirty.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Keeps saved data in memory as a map and hands it back from save, while Minecraft reads and
 * writes a file for each id in the world's data folder.
 */
public class DimensionDataStorage {
    private final Map<String, Object> saved;
    private final Map<Identifier, Loaded<?>> loaded = new LinkedHashMap<>();

    private record Loaded<T extends SavedData>(SavedDataType<T> type, T data) {
        Object encode() { return type.codec().encode(data); }
    }

    public DimensionDataStorage(Map<String, Object> saved) {
        this.saved = new HashMap<>(saved);
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) loaded.computeIfAbsent(type.id(), id -> new Loaded<>(type, saved.containsKey(id.toString())
                ? type.codec().decode(saved.get(id.toString())) : type.constructor().get())).data();
    }

    public Map<String, Object> save() {
        loaded.forEach((id, entry) -> {
            if (!entry.data().isDirty()) return;
            saved.put(id.toString(), entry.encode());
            entry.data().setDirty(false);
        });
        return Map.copyOf(saved);
    }
}
