// Stand-in for DataFixerUpper's MapCodec: one named field of a record codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // Missing fields decode from null, not as DataResult errors.
        return new RecordCodecBuilder<>(value -> Map.of(name, codec.encode(getter.apply(value))),
                map -> codec.decode(map.get(name)));
    }
}
