/*
 * Seeds and steps the two four-word long states that DecryptingInputStream turns into its
 * keystream.
 */
package com.d.c;

public class StateMixer {
    static long[] seedState(int seed, int seedB) {
        long[] initial = new long[4];
        // seed fills the high 32 bits and seedB the low; later words derive from their
        // predecessor.
        initial[0] = ((((long) seed) & 4294967295L) << 32) | (((long) seedB) & 4294967295L);
        for (int i = 1; i < 4; i++) {
            long prev = initial[i - 1];
            initial[i] = ((prev ^ (prev >> 30)) * 1812433253L) + ((long) i);
        }
        return initial;
    }

    static void mixState(long[] state, long[] state2, int startInd) {
        int i1 = (startInd + 2) % 4;
        long mix1 = (state[startInd % 4] * 2147483085L) + state2[i1];
        int i2 = (startInd + 3) % 4;
        // Must run before state[i2] is overwritten, as it reads the old value.
        state2[i2] = (state2[i1] + (state[i2] * 2147483085L)) / Integer.MAX_VALUE;
        state[i2] = mix1 % Integer.MAX_VALUE;
    }
}
