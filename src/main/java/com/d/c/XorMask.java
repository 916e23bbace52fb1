/*
 * Xors byte i with mask when bit i of key is set; from index 64 the shift wraps.
 */
package com.d.c;

public class XorMask {
    public static void applyMask(byte[] data, byte mask, long key) {
        for (int i = 0; i < data.length; i++) {
            if (((1L << i) & key) != 0L) {
                data[i] = (byte) (data[i] ^ mask);
            }
        }
    }
}
