package com.s.eh;

/**
 * Utility methods for applying bitmasks to entire byte arrays using
 * a XOR operation.
 */
public class ByteMasks {
    /**
     * Applies a bit mask to the specified byte array by performing
     * a bitwise XOR operation on each byte with the specified byte
     * using a corresponding bit from the mask.
     * 
     * @param input the byte array to transform
     * @param mask the byte to use as the mask
     * @param filter the mask as a long integer where each bit determines
     * whether to apply the mask to the corresponding byte or not.
     */
    public static void xorMasked(byte[] input, byte mask, long filter) {      
        for (int i = 0; i < input.length; i++) {
            long bit = 1;
            if (((bit << i) & filter) != 0) {
                input[i] = (byte) (input[i] ^ mask);
            }
        }
    }
}
