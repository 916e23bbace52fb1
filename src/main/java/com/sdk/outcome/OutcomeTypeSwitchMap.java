/*
 * Builds a lookup table, indexed by an integer read from each OutcomeType constant, that maps
 * TRY_AGAIN to 1, SELECT_NEXT to 2 and END_APPLICATION to 3, leaving other slots at 0. The static
 * initializer first fills the shared encoded table. For each of the three constants it then
 * decodes a method name, invokes that method reflectively to get the slot, and stores the code.
 * Any failure is unwrapped to its cause when there is one and rethrown unchecked, so loading the
 * class fails.
 */
package com.sdk.outcome;

import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

public final class OutcomeTypeSwitchMap {
    /**
     * Shared table that decodeString reads; initEncodedBytes sets it and must run before any
     * decode.
     */
    private static byte[] encodedBytes = null;
    private static int seed = 0;
    /**
     * Sized to the number of OutcomeType constants, so every index returned by the reflective call
     * must lie below that count.
     */
    public static final int[] $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType;

    // Each outcome type's index is read reflectively through a decoded method name.
    static {
        try {
            initEncodedBytes();
            $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType = new int[OutcomeType.values().length];
            OutcomeType tryAgain = OutcomeType.TRY_AGAIN;
            lookup: {
                Throwable error;
                failed: {
                    byte start;
                    byte length;
                    byte offset;
                    int tryAgainIndex;
                    try {
                        // All three decodes reuse these same arguments, so each call asks for the
                        // same name.
                        start = (byte) 0;
                        length = (byte) start;
                        offset = (byte) (length - 1);
                        Object[] decoded = new Object[1];
                        decodeString(start, length, offset, decoded);
                        tryAgainIndex = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(tryAgain, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[tryAgainIndex] = 1;
                    OutcomeType selectNext = OutcomeType.SELECT_NEXT;
                    int selectNextIndex;
                    try {
                        Object[] decoded = new Object[1];
                        decodeString(start, length, offset, decoded);
                        selectNextIndex = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(selectNext, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[selectNextIndex] = 2;
                    OutcomeType endApplication = OutcomeType.END_APPLICATION;
                    int endApplicationIndex;
                    try {
                        Object[] decoded = new Object[1];
                        decodeString(start, length, offset, decoded);
                        endApplicationIndex = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(endApplication, null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[endApplicationIndex] = 3;
                    break lookup;
                }
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, so the cause is rethrown first to surface the real
                // error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Produces a string of length*2+7 bytes. The first byte is derived from start, and from size
     * as well when the table is null. Each later byte is the previous value minus the next table
     * byte minus one, reading the table from index offset+5 onward. The String(byte[], int)
     * constructor with hibyte 0 turns each byte into a char from 0 to 255.
     */
    private static void decodeString(int start, int length, byte offset, Object[] out) {
        int position = offset + 4;
        int value = start * 3 + 111;
        byte[] table = encodedBytes;
        int size = length * 2 + 7;
        byte[] chars = new byte[size];
        int count;
        if (table == null) {
            value = size + -value - 1;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            int next = count + 1;
            chars[count] = (byte) value;
            if (next == size) {
                out[0] = new String(chars, 0);
                return;
            }
            value = value + -table[position] - 1;
            count = next;
        }
    }

    static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        seed = 6;
    }

    /**
     * Relies on erasure: the cast to T is not checked at run time, so any Throwable, checked or
     * not, escapes unwrapped. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
