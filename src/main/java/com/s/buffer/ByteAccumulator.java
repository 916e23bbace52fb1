/*
 * Gathers byte arrays in order and joins them into one array on demand. Every append path ends in
 * append(byte[]) or appendBuilder, and both add to the running length, so toByteArray can size its
 * result once. clear empties the list and zeroes the length together so that sum stays right.
 * Arrays are kept by reference, so a later change to an appended array shows up in the joined
 * result.
 */
package com.s.buffer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ByteAccumulator implements com.s.api.Clearable {
    /**
     * Sum of the lengths of all arrays in buffers, used as the size of the joined array.
     */
    private int length;
    private final List<byte[]> buffers = new ArrayList();

    public final ByteAccumulator append(byte[] byteArray){
        // A null array is skipped, leaving both the list and the length unchanged.
        if(byteArray != null) {
            this.buffers.add(byteArray);
            this.length += byteArray.length;
        }
        return this;
    }

    public final com.s.buffer.ByteAccumulator appendBuilder(ByteAccumulator builder) {
        // Shares the other accumulator's arrays rather than copying them; a null builder throws
        // NullPointerException.
        this.buffers.addAll(builder.buffers);
        this.length += builder.length;
        return this;
    }

    public final com.s.buffer.ByteAccumulator append(com.s.dq.ByteSource sast) {
        byte[] byteArray = sast != null ? sast.toByteArray() : null;
        return this.append(byteArray);
    }

    public final com.s.buffer.ByteAccumulator appendByte(Byte byteRepresentation) {
        if (byteRepresentation != null) {
            byte byte1 = byteRepresentation;
            return this.append(new byte[]{byte1});
        } else {
            return this;
        }
    }

    public final com.s.buffer.ByteAccumulator appendAll(List<? extends com.s.dq.ByteSource> bytes) {
        // A null element throws here, unlike append(ByteSource); an element whose bytes are null
        // is skipped by append(byte[]).
        for (com.s.dq.ByteSource byteSource : bytes) {
            this.append(byteSource.toByteArray());
        }
        return this;
    }

    public final byte[] toByteArray() {
        // Example: after appending {1,2} and {3}, length is 3 and the loop copies at offsets 0 and
        // 2, giving {1,2,3}.
        byte[] result = new byte[this.length];
        int index = 0;
        Iterator<byte[]> iterator = this.buffers.iterator();

        while (iterator.hasNext()) {
            byte[] buffer = iterator.next();
            System.arraycopy(buffer, 0, result, index, buffer.length);
            index += buffer.length;
        }
        return result;
    }

    /** The joined bytes, under the name the builders' callers use. */
    public final byte[] build() {
        return toByteArray();
    }

    /** Appends the encoded form (tag, length, value) of each object. */
    public final ByteAccumulator appendTlvs(java.util.List<com.talrolio.mpos.sdk.core.emv.tlv.Tlv> tlvs) {
        for (com.talrolio.mpos.sdk.core.emv.tlv.Tlv tlv : tlvs) {
            this.append(tlv.toByteArray());
        }
        return this;
    }

    @Override
    public void clear() {
        this.buffers.clear();
        this.length = 0;
    }
}
