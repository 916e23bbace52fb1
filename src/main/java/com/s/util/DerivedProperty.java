package com.s.util;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Property delegate that recomputes its value from the owner on every read and caches nothing.
 */
public final class DerivedProperty<E, K> {
    private final Function1<E, K> function;

    public DerivedProperty(Function1<? super E, ? extends K> function) {
        this.function = (Function1<E, K>) function;
    }

    public final K getValue(E thisRef, KProperty<?> property) {
        return function.invoke(thisRef);
    }

    /** The same value, under the name the CVM data mapper reads it by. */
    public final K read(E thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }

    /** The same value, under the name the static data authentication reads it by. */
    public final K Dashboard(E thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }
}
