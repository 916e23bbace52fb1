/*
 * Parses a byte array into a flag byte taken from the start, two index values and a trailing
 * remainder, with the index and remainder positions found by reflection on BitFlags.Bit. The
 * constructor derives every public field once from the data, and copy() re-parses a copy of the
 * array. toByteArray() hands out the backing array itself, so a later clear() also wipes what
 * earlier callers hold.
 */
package com.s.feature;

import com.s.dq.HexSource;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class FeatureRecord implements HexSource {

    /**
     * Encoded name of the method looked up on {@link com.s.bits.BitFlags.Bit} to get a position in the data.
     */
    private static final byte[] encodedNames = {};

    private static final int nameSeed;

    private final byte[] data;

    private final int headerLength;

    private final int indexShift;

    public final boolean hasFirst;

    private final com.s.bits.BitFlags connection;

    public final int firstIndex;

    private final int secondIndex;

    public final byte[] remainderBytes;

    public final boolean indicesValid;

    public final boolean hasThird;

    public final boolean hasSecond;

    static {
        nameSeed = 130;
    }

    public FeatureRecord(byte[] data) {
        this.data = data;
        this.headerLength = 3;
        this.indexShift = 3;
        // Data must be longer than the three-byte header to be parsed, e.g. four bytes; three or
        // fewer bytes leave zero indices and a default flag set.
        this.hasFirst = this.data.length > this.headerLength;
        if (this.hasFirst) {
            this.connection = new com.s.bits.BitFlags(ArraysKt.first(this.data));
        } else {
            this.connection = new com.s.bits.BitFlags(null, 1, null);
        }

        int i;
        if (this.hasFirst) {
            // Only the top five bits of the byte form the index, e.g. 0x28 (40) shifted right by 3
            // gives 5.
            i = com.s.codec.UnsignedBytes.toInt(this.data[positionOf(com.s.bits.BitFlags.Bit.SECOND)]) >> this.indexShift;
        } else {
            i = 0;
        }

        this.firstIndex = i;
        int j;
        if (this.hasFirst) {
            j = com.s.codec.UnsignedBytes.toInt(this.data[positionOf(com.s.bits.BitFlags.Bit.THIRD)]);
        } else {
            j = 0;
        }

        this.secondIndex = j;
        byte[] remainder;
        if (this.hasFirst) {
            remainder = ArraysKt.copyOfRange(this.data, positionOf(com.s.bits.BitFlags.Bit.FOURTH), this.data.length);
        } else {
            // Short data gets a remainder of one zero byte rather than an empty array.
            remainder = new byte[]{(byte) 0};
        }

        this.remainderBytes = remainder;
        boolean bl;
        boolean bl2;
        // Short data has zero indices, so it is never marked valid even if the default flags have
        // FIRST set.
        if (!connection.isSet(com.s.bits.BitFlags.Bit.FIRST) || !(firstIndex > 0x0) || !(secondIndex > 0x0)) {
            bl = false;
        } else {
            bl = true;
        }

        this.indicesValid = bl;

        bl2 = connection.isSet(com.s.bits.BitFlags.Bit.THIRD);

        this.hasThird = bl2;

        bl2 = connection.isSet(com.s.bits.BitFlags.Bit.SECOND);

        this.hasSecond = bl2;
    }

    public final String toDisplayString() {
        return HexSource.HexSourceUtil.format(this);
    }

    @Override
    public final void clear() {
        com.s.memory.SecureMemory.wipe(data);
    }

    @Override
    public final byte[] toByteArray() {
        return this.data;
    }

    @Override
    public final String toString() {
        return this.toDisplayString();
    }

    public final FeatureRecord copy() {
        byte[] bytes = this.data;
        // Copying first keeps the new record independent of clear() on this one.
        byte[] dataCopy = Arrays.copyOf(bytes, bytes.length);

        return new FeatureRecord(dataCopy);
    }

    /**
     * Looks up the position of a bit by calling the method with the decoded name on it; a failure
     * is rethrown as its cause, or as itself when it has none.
     */
    private static int positionOf(com.s.bits.BitFlags.Bit bit) {
        try {
            byte zero = (byte) 0;
            Object[] name = new Object[1];
            decodeName(zero, zero, zero, name);
            // The reflected method is called with no arguments, and its result must be an Integer,
            // or the cast fails.
            return (Integer) com.s.bits.BitFlags.Bit.class.getMethod((String) name[0], null)
                    .invoke(bit, null);
        } catch (Throwable e) {
            // Reflection wraps an error thrown inside the invoked method in
            // InvocationTargetException, so unwrapping the cause rethrows the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    /**
     * Decodes a name from {@link #encodedNames} and stores it in {@code out[0]}.
     */
    private static void decodeName(short lengthSeed, int indexSeed, byte valueSeed, Object[] out) {
        byte[] encoded = encodedNames;
        // Each seed is scaled into a start value, a start index into the table and an output
        // length.
        int value = valueSeed * 4 + 111;
        int index = indexSeed * 3 + 4;
        int length = lengthSeed * 4 + 7;
        byte[] decoded = new byte[length];
        int position;
        int delta;
        if (encoded == null) {
            value = index;
            position = 0;
            delta = length;
        } else {
            position = 0;
            decoded[position++] = (byte) value;
            if (position == length) {
                // This String constructor takes each byte as the low byte of one char with a zero
                // high byte, so no charset is involved.
                out[0] = new String(decoded, 0);
                return;
            }
            delta = encoded[index];
        }
        while (true) {
            // Each byte after the first is the previous value minus the current table entry minus
            // one, truncated to a byte when stored.
            value = value - delta - 1;
            index++;
            decoded[position++] = (byte) value;
            if (position == length) {
                break;
            }
            delta = encoded[index];
        }
        out[0] = new String(decoded, 0);
    }

    /**
     * Throws any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked and has no effect at run time, so checked
        // throwables pass without being declared; the RuntimeException return type lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
