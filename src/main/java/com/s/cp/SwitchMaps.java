/*
 * Fills two static int arrays when the class loads, each sized to the number of As constants. The
 * first array gets 1 at the slot for N and 2 at the slot for CN; the second gets 1 at the slot for
 * N; every other slot stays 0. Each slot index comes from a method on As that is called by
 * reflection. decodeString builds that method's name from decodeTable, which initFields must set
 * first. Any failure is rethrown from the static block, so the class fails to load.
 */
package com.s.cp;

/** Maps the constants of com.talrolio.mpos.sdk.core.emv.tlv.As to switch indices. */
public final class SwitchMaps {
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$;

    static {
        try {
            // Must run before any decodeString call, since it sets the table that decodeString
            // reads.
            initFields();
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As = new int[com.talrolio.mpos.sdk.core.emv.tlv.As.values().length];
            com.talrolio.mpos.sdk.core.emv.tlv.As entryN = com.talrolio.mpos.sdk.core.emv.tlv.As.N;
            done: {
                Throwable error;
                failed: {
                    byte seed;
                    byte offset;
                    byte size;
                    int ordinalN;
                    // Each ordinal is read through reflection with a decoded method name.
                    try {
                        // All three seeds are zero and never change, so the three decodeString
                        // calls get the same arguments and yield the same method name.
                        seed = (byte) 0;
                        offset = (byte) seed;
                        size = (byte) offset;
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, size, decoded);
                        // The null argument array means a method with no parameters; its Integer
                        // result is unboxed and used as the array index.
                        ordinalN = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.As.class.getMethod((String) decoded[0], null)
                                .invoke(entryN, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // Leaves the labelled block for the code after it, which rethrows the
                        // failure.
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As[ordinalN] = 1;
                    com.talrolio.mpos.sdk.core.emv.tlv.As entryCn = com.talrolio.mpos.sdk.core.emv.tlv.As.CN;
                    int ordinalCn;
                    try {
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, size, decoded);
                        ordinalCn = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.As.class
                                .getMethod((String) decoded[0], null).invoke(entryCn, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As[ordinalCn] = 2;
                    $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$ = new int[com.talrolio.mpos.sdk.core.emv.tlv.As.values().length];
                    com.talrolio.mpos.sdk.core.emv.tlv.As secondEntryN = com.talrolio.mpos.sdk.core.emv.tlv.As.N;
                    int secondOrdinalN;
                    try {
                        Object[] decoded = new Object[1];
                        decodeString(seed, offset, size, decoded);
                        secondOrdinalN = (Integer) com.talrolio.mpos.sdk.core.emv.tlv.As.class
                                .getMethod((String) decoded[0], null).invoke(secondEntryN, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    SwitchMaps.$SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$[secondOrdinalN] = 1;
                    // Skips the rethrow code when all three lookups succeeded.
                    break done;
                }
                // When a cause is present, it is thrown instead; this unwraps the
                // InvocationTargetException that reflection uses for exceptions thrown inside the
                // invoked method.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave the static block unwrapped.
            throw rethrow(undeclared);
        }
    }

    /** Decodes a string from the table and stores it in {@code result[0]}. */
    private static void decodeString(short seed, short offsetSeed, short lengthSeed, Object[] result) {
        // With all three seeds zero, as in every call here, the output is 7 bytes long and, with a
        // non-null table, reading starts at table index 4.
        int current = seed * 4 + 111;
        int index = 4 - offsetSeed * 3;
        int length = lengthSeed * 4 + 7;
        byte[] table = decodeTable;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            index++;
            current = current + last - 1;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) current;
            if (pos == last) {
                // With high byte 0, this String constructor maps each byte to the char with the
                // same unsigned value, from 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[index];
            pos++;
            index++;
            // Each byte after the first is the previous byte plus the next table entry minus one,
            // kept to eight bits by the byte cast.
            current = current + delta - 1;
        }
    }

    static void initFields() {
        decodeTable = new byte[]{};
        decodeOffset = 184;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged even when it
        // is checked; the return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
