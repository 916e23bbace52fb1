/*
 * Reorders a char set so that up to four chars whose seed bit equals b come first, and the rest
 * follow in their original order.
 */
package com.s.eh;

public class CharPermuter {
    public int start;
    public int end;

    public static char[] permute(long seed, char[] set, int b) {
        char[] scrambled = new char[set.length];
        int y = 0;
        int z = 4;
        for (int w = 0; w < set.length; w++) {
            // Example: set abcdef, seed 5, b 1 gives acefbd; e and f land in front once the back
            // slots are full.
            if ((seed >>> w & 1) == b && y < 4) {
                scrambled[y++] = set[w];
            } else if (z < scrambled.length) {
                scrambled[z++] = set[w];
            } else {
                scrambled[y++] = set[w];
            }
        }
        return scrambled;
    }
}
