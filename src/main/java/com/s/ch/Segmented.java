/*
 * Gives read access to the first, second and last segments of a segmented byte message.
 */
package com.s.ch;

public interface Segmented {

    byte[] getSegmentOne();

    byte[] getSegmentTwo();

    byte[] getSegmentTail();
}
