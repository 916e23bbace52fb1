/*
 * Fixed layout of a four-byte AFL entry: SFI bits in the first byte, then start record, end record
 * and odaRecordsCount at offsets 1 to 3.
 */
package com.sdk.afl;

public final class AflLayout {

    final int sizeShift;
    final int startRecordOffset;
    final int controlFlags;
    final int sfiMask;
    final int endRecordOffset;
    final int odaCountOffset;
    final int sfiShift;

    public AflLayout() {
        this.sizeShift = 4;
        this.startRecordOffset = 0b1;
        this.controlFlags = 0b100;
        // Mask 0xF8 keeps the upper five bits of the first byte; shifting right by 3 gives the
        // same bits as a number.
        this.sfiMask = 0b11111000;
        this.endRecordOffset = 0b10;
        this.odaCountOffset = 0b11;
        this.sfiShift = 0b11;
    }
}
