/*
 * Holds three public int fields, plus static helpers that reverse an int array in place and mix
 * four table lookups into one int.
 */
package com.s.eh;

public class BlockMath {
    public int first;
    public int second;
    public int third;

    public static void reverse(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int temp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = temp;
        }
    }

    public static int sboxLookup(int x) {
        SboxTables sboxPool = SboxTables.instance;
        // Byte 3 (high) to byte 0 of x index tables 0 to 3; the first two values are added, XORed
        // with the third, then the fourth is added.
        return (sboxPool.sboxes[0][x >>> 24 & 0xFF] + sboxPool.sboxes[1][x >>> 16 & 0xFF]
                ^ sboxPool.sboxes[2][x >>> 8 & 0xFF]) + sboxPool.sboxes[3][x & 0xFF];
    }
}
