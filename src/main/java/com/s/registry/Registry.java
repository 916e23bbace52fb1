/*
 * Keeps an insertion-ordered set of components, initialises each one as it is registered, and
 * finds the first one that satisfies a predicate. A shared Defaults instance can be reached
 * statically or through the companion.
 */
package com.s.registry;

import com.s.components.Component;
import com.s.defaults.Defaults;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Registry {
    public static final Companion companion = new Companion((byte) 0);
    private static final Defaults defaultInstance = new Defaults(null, null, 3, null);

    private final Set<Component> registered = (Set) new LinkedHashSet();

    public static final Defaults getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * All components are added before any init runs. A component already in the set is not added
     * again, but its init is still called again.
     */
    public final void register(Component... components) {
        CollectionsKt.addAll((Collection) registered, components);
        for (Component component : components) {
            component.init();
        }
    }

    public final void clear() {
        registered.clear();
    }

    /**
     * Walks the set in insertion order and returns the first match, or null when nothing matches
     * or the set is empty.
     */
    public final Component find(Function1<? super Component, Boolean> predicate) {
        Object next;
        Iterator it = ((Iterable) registered).iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((Boolean) ((Function1) predicate).invoke(next)).booleanValue()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        return (Component) next;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; it only tells this public constructor apart from the
         * private one.
         */
        public Companion(byte b) {
            this();
        }

        public final Defaults getDefault() {
            return getDefaultInstance();
        }
    }
}
