package com.s.ed;

// Enum constants kept as plain int values.
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public final class Selector {
    public static final int FIRST;
    public static final int SECOND;
    public static final int THIRD;
    private static final int[] VALUES;

    public static int[] values() {
        // Returns a copy, so callers cannot change VALUES.
        return (int[])Selector.VALUES.clone();
    }

    static {
        FIRST = 1;
        SECOND = 2;
        THIRD = 3;
        // Must list every constant, since its length sizes SelectorWhenMappings.
        VALUES = new int[]{1, 2, 3};
    }

    protected Selector() {
    }
}
