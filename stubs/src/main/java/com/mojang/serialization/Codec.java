// Stand-in for DataFixerUpper's Codec: encodes to and decodes from plain values.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, value -> ((Number) value).intValue());
    Codec<Boolean> BOOL = of(value -> value, value -> (Boolean) value);

    /**
     * Returns the value directly, unlike DataFixerUpper, where encoding takes DynamicOps and
     * yields a DataResult.
     */
    Object encode(A value);

    A decode(Object value);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override public Object encode(A value) { return encoder.apply(value); }
            @Override public A decode(Object value) { return decoder.apply(value); }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), value -> to.apply(decode(value)));
    }
}
