package com.s.eh;

public class StateGenerator {
    /**
     * Initializes 256-bit state for a random number generator.
     * @param high First set 32-bit value.
     * @param low Second set 32-bit value.
     * @return Array of 64-bit long integers.
     */
    static long[] initState(int high, int low) {
        long[] state = new long[4];
        state[0] = ((long) high << 32 & 0xffffffff00000000L) | ((long) low & 0xffffffffL);
        for (int i = 1; i < state.length; i++) {
            state[i] = mix(state[i - 1], i);
        }
        return state;
    }

    /**
     * Derives the next state word from the previous one and a counter.
     * @param l Previous state word.
     * @param i Counter.
     */
    private static long mix(long l, int i) {
        return mix(l, (long) 1812433253L, 30, i);
    }

    /**
     * Returns {@code i * (l ^ l >> n) + j}.
     * @param l Initial value.
     * @param i Multiplier.
     * @param n Right shift applied before multiplying.
     * @param j Counter.
     */
    private static long mix(long l, long i, int n, int j) {
        return i * (l ^ l >> n) + j;
    }

    /**
     * Advances the state and carry arrays at the given step.
     */
    static void advanceState(long[] state, long[] carry, int step) {
        long tmp = state[step % 4] * 2147483085L;
        long k = (tmp + carry[(step + 2) % 4]) % 2147483647L;
        int x = (step + 3) % 4;
        carry[x] = (state[x] * 2147483085L + carry[(step + 2) % 4]) / 2147483647L;
        state[x] = k;
    }
}
