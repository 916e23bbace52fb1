package com.s.ed;

// Enum constants kept as plain int values.
@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public final class Selector {
    public static final int FIRST;
    public static final int SECOND;
    public static final int THIRD;
    private static final int[] VALUES;
    /** An error stopped the application: it ends with a processing error. */
    public static final int ABORT = 2;
    /** No candidate is left to select: the application ends, the reader not ready. */
    public static final int EXHAUSTED = 1;
    /** No candidate fits the card: the application ends, the reader not ready. */
    public static final int SELECTION_FAILED = 1;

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
