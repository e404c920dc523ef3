// Stand-in for DataFixerUpper's Products: a group of record fields applied to a constructor.
package com.mojang.datafixers;

import java.util.List;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    record P4<F, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        /**
         * Ignores instance, which DataFixerUpper's P4.apply uses to combine fields.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <R> App<F, R> apply(Object instance, Function4<T1, T2, T3, T4, R> function) {
            return (App) RecordCodecBuilder.combine(List.of(t1, t2, t3, t4), values -> function.apply(
                    (T1) values.get(0), (T2) values.get(1), (T3) values.get(2), (T4) values.get(3)));
        }
    }
}
