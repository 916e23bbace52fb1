/*
 * Checks byte-array records against a fixed layout of 8 header bytes followed by 10-byte entries,
 * with at most 24 entries.
 */
package com.s.validators;

import com.s.validation.Validator;

import kotlin.ranges.IntRange;

public final class RecordLengthValidator implements Validator<byte[]> {
    private final int headerLength = 8;
    private final int entryLength = 10;
    /**
     * The range is inclusive, so a bare 8-byte header (0 entries) passes and the longest valid
     * record is 8 + 24×10 = 248 bytes.
     */
    private final IntRange entryCountRange = new IntRange(0, 24);

    // Accepts a header followed by a whole number of fixed-size entries, within the allowed entry count.
    @Override
    public final boolean isValid(Object obj) {
        byte[] record = (byte[]) obj;
        boolean longEnough;
        if (record.length >= this.headerLength) {
            longEnough = true;
        } else {
            longEnough = false;
        }
        // For a record shorter than the header this value is negative, and longEnough is what
        // rejects it. Example: 48 bytes gives 40, which is 4 entries and valid.
        int length = record.length - this.headerLength;
        boolean aligned;
        if (length % this.entryLength == 0) {
            aligned = true;
        } else {
            aligned = false;
        }
        int entryCount = (record.length - this.headerLength) / this.entryLength;
        boolean valid = false;
        if (longEnough == true && aligned == true && this.entryCountRange.contains(entryCount)) {
            valid = true;
        }
        return valid;
    }
}
