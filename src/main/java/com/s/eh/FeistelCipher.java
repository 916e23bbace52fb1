package com.s.eh;

public class FeistelCipher {
    /**
     * Runs the Feistel rounds over a 64-bit block given as two 32-bit halves.
     * @param i Left half of the block.
     * @param j Right half of the block.
     * @param inverse When false, the subkeys are used in reverse order.
     * @param rounds Number of rounds.
     * @param keys Round subkeys; the last two whiten the output.
     * @param subKeys The four substitution boxes.
     * @param output Output as inscribed array parameter.
     */
    public static void process(int i, int j, boolean inverse, int rounds,
        int[] keys, int[][] subKeys, int[] output) {
        
        if (!inverse) reverseArray(keys);
        
        int k, l, m = i, n = j;
        
        // Round feed
        for (int o = 0; o < rounds; o++) {
            k = m ^ keys[o];
            l = feistel(k, subKeys);
            m = n ^ l;
            n = k;
        }
        
        // Output whitening
        m = m ^ keys[keys.length - 2] ;
        n = n ^ keys[keys.length - 1];
        
        if (!inverse) reverseArray(keys);
        
        output[0] = n;
        output[1] = m;
    }
    
    private static void reverseArray(int[] array) {
        int temp;
        for (int i = 0; i < array.length / 2; i++) {
            temp = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = temp;
        }
    }
    
    /**
     * Round function: ((S0[a] + S1[b]) ^ S2[c]) + S3[d] over the four
     * bytes of the input, most significant first.
     * @param i Input word.
     * @param x The four substitution boxes.
     * @return integer
     */
    private static int feistel(int i, int[][] x) {
        int j = x[0][i >>> 24 & 0xff] + x[1][i >>> 16 & 0xff] ;
        j = j ^ x[2][i >>> 8 & 0xff] ;
        j = j + x[3][i & 0xff] ;
        return j;
    }
}
