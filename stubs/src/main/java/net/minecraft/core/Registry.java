// Stand-in for Minecraft's Registry: values kept by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key, id), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // Registration is never frozen here, while the game's built-in registries reject late
        // additions.
        if (registry.entries.putIfAbsent(key.identifier(), new Holder.Reference<>(key, value)) != null) {
            throw new IllegalStateException("Duplicate registration " + key.identifier());
        }
        return value;
    }

    public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        register(registry, id, value);
        return registry.entries.get(id);
    }

    public Set<Identifier> keySet() { return entries.keySet(); }

    public T getValue(Identifier id) {
        Holder.Reference<T> holder = entries.get(id);
        return holder == null ? null : holder.value();
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        Holder.Reference<T> holder = entries.get(key.identifier());
        if (holder == null) throw new IllegalStateException("Missing " + key.identifier());
        return holder;
    }
}
