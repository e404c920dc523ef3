// Stand-in for DataFixerUpper's RecordCodecBuilder: a record as a map of its fields.
package com.mojang.serialization.codecs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<O, Map<String, Object>> encoder;
    private final Function<Map<String, Object>, F> decoder;

    public RecordCodecBuilder(Function<O, Map<String, Object>> encoder, Function<Map<String, Object>, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    @SuppressWarnings("unchecked")
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        // Encodes straight to a field map, where DataFixerUpper's codec goes through DynamicOps.
        return Codec.of(record.encoder::apply, value -> record.decoder.apply((Map<String, Object>) value));
    }

    /** Joins the fields into one builder whose value the function makes from the decoded fields. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <R> RecordCodecBuilder<Object, R> combine(List<? extends App<?, ?>> fields, Function<List<Object>, R> function) {
        List<RecordCodecBuilder<Object, ?>> parts = (List) fields;
        return new RecordCodecBuilder<>(value -> {
            Map<String, Object> map = new LinkedHashMap<>();
            parts.forEach(part -> map.putAll(part.encoder.apply(value)));
            return map;
        }, map -> function.apply(parts.stream().map(part -> (Object) part.decoder.apply(map)).toList()));
    }

    public static final class Mu<O> {}

    /**
     * Only a four-field group exists here; DataFixerUpper's Instance offers group for many more
     * field counts.
     */
    public static final class Instance<O> {
        public <T1, T2, T3, T4> Products.P4<Mu<O>, T1, T2, T3, T4> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2,
                App<Mu<O>, T3> t3, App<Mu<O>, T4> t4) {
            return new Products.P4<>(t1, t2, t3, t4);
        }
    }
}
