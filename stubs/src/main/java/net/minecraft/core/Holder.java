// Stand-in for Minecraft's Holder: a value and its registry key, if any.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    static <T> Holder<T> direct(T value) {
        return new Reference<>(null, value);
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override public boolean is(ResourceKey<T> other) { return other.equals(key); }
    }
}
