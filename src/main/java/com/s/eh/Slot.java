/*
 * Mutable record of an index, two chars and an int code.
 */
package com.s.eh;

public class Slot {
    public int index;
    public char lowChar;
    public char highChar;
    public int code;
}
