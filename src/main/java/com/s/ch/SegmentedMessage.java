package com.s.ch;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

public final class SegmentedMessage implements Segmented {

    private final byte[] message;

    private final com.s.bits.ByteSlicer slicer;
    /**
     * Offset of the next unread byte of the message.
     */
    private final AtomicInteger segmentCounter;

    public final byte[] segmentOne;

    public final byte[] segmentTwo;

    public final byte[] segmentThree;

    public final byte[] segmentFour;

    public final byte[] segmentFive;

    public final byte[] segmentSix;

    public final byte[] segmentSeven;

    public final byte[] segmentEight;

    public final byte[] segmentNine;
    /**
     * Bytes between the leading segments and the last 21 bytes of the message.
     */
    public final byte[] remainder;
    /**
     * Start of the remainder, at most as long as the unsigned value of segmentEight.
     */
    public final byte[] remainderHead;

    public final byte[] segmentTen;

    public final byte[] segmentTail;

    public SegmentedMessage(byte[] message, com.s.bits.ByteSlicer slicer, int headerLength) {
        this.message = message;
        this.slicer = slicer;
        this.segmentCounter = new AtomicInteger(0);
        this.segmentOne = readSegment(1);
        this.segmentTwo = readSegment(1);
        this.segmentThree = readSegment(headerLength);
        this.segmentFour = readSegment(2);
        this.segmentFive = readSegment(3);
        this.segmentSix = readSegment(1);
        this.segmentSeven = readSegment(1);
        this.segmentEight = readSegment(1);
        this.segmentNine = readSegment(1);
        final int remainderLength = this.message.length - (this.segmentCounter.get() + 21);
        this.remainder = readSegment(remainderLength);
        final int remainderHeadLength = com.s.codec.UnsignedBytes.toInt(ArraysKt.first(this.segmentEight));
        this.remainderHead = this.remainder.length > remainderHeadLength ? ArraysKt.copyOfRange(this.remainder, 0, remainderHeadLength) : this.remainder;
        this.segmentTen = readSegment(20);
        this.segmentTail = readSegment(1);
    }

    @Override
    public final byte[] getSegmentOne() {
        return this.segmentOne;
    }

    @Override
    public final byte[] getSegmentTwo() {
        return this.segmentTwo;
    }

    @Override
    public final byte[] getSegmentTail() {
        return this.segmentTail;
    }

    /**
     * Copies the next {@code segmentLength} bytes of the message and moves the offset past them.
     *
     * @param segmentLength the number of bytes to read
     * @return the bytes read
     */
    private byte[] readSegment(int segmentLength) {
        return this.slicer.copyRange(message, this.segmentCounter.getAndAdd(segmentLength), this.segmentCounter.get());
    }

    @Override
    public final String toString() {
        return com.s.dt.HexCodec.encode(message);
    }
}
