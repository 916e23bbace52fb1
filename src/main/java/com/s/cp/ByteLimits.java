/*
 * Holds a fixed pad byte value of 255 and a mutable level field.
 */
package com.s.cp;

public final class ByteLimits {
    public final int padByte = 255;
    public int level;
}
