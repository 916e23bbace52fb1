package com.s.ed;

@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public final class SelectorWhenMappings {
    public static final int[] MAPPING;
    /** The same mapping, under the name the outcome dispatcher reads. */
    public static final int[] statuses;
    static {
        MAPPING = new int[Selector.values().length];
        // Indexed by Selector value minus one; THIRD and SECOND swap order.
        MAPPING[Selector.FIRST - 1] = 1;
        MAPPING[Selector.THIRD - 1] = 2;
        MAPPING[Selector.SECOND - 1] = 3;
        statuses = MAPPING;
    }
}
