// Stand-in for Minecraft's DimensionDataStorage: saved data by id, encoded when dirty.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Map<String, Object> saved;
    private final Map<Identifier, SavedData> cache = new LinkedHashMap<>();
    private final Map<Identifier, SavedDataType<?>> types = new HashMap<>();

    public DimensionDataStorage(Map<String, Object> saved) {
        this.saved = new HashMap<>(saved);
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        types.put(type.id(), type);
        return (T) cache.computeIfAbsent(type.id(), id -> saved.containsKey(id.toString())
                ? type.codec().decode(saved.get(id.toString())) : type.constructor().get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Object> save() {
        cache.forEach((id, data) -> {
            if (!data.isDirty()) return;
            saved.put(id.toString(), ((SavedDataType) types.get(id)).codec().encode(data));
            data.setDirty(false);
        });
        return Map.copyOf(saved);
    }
}
