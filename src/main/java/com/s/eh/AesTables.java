package com.s.eh;

/**
 * AES S-boxes, inverse cipher lookup tables and key schedules.
 */
public class AesTables {
    static final byte[] sbox = new byte[256];
    public static final byte[] invSbox = new byte[256];
    public static final int te0[] = new int[256];
    public final static int te1[] = new int[256];
    public final static int te2[] = new int[256];
    public final static int te3[] = new int[256];
    static final int[] roundConstants = new int[10];
    static {
        initTables();
        for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xFF;
            invSbox[s] = (byte) i;

            // Multiples of i in GF(2^8) for the InvMixColumns coefficients 0e, 09, 0d, 0b
            int x2 = (i << 1);
            if (x2 >= 0x100)
                x2 ^= 0x11b;
            int x4 = (x2 << 1);
            if (x4 >= 0x100)
                x4 ^= 0x11b;
            int x8 = (x4 << 1);
            if (x8 >= 0x100)
                x8 ^= 0x11b;
            int x9 = x8 ^ i;
            int w = (x2 ^ (x4 ^ x8)) << 24 | x9 << 16 | (x9 ^ x4) << 8 | x9 ^ x2;
            te0[s] = w;
            te1[s] = ((w >>> 8) | (w << 24));
            te2[s] = ((w >>> 16) | (w << 16));
            te3[s] = ((w >>> 24) | (w << 8));
        }
        initRoundConstants(0x11b);
    }

    /**
     * Expands a 128-bit key with the AES key schedule.
     * @param key 16-byte key.
     * @param numKeys Number of rounds.
     * @return The (numKeys + 1) * 4 round-key words.
     * @throws IllegalArgumentException if the key length is not 128 bits.
     */
    static int[] expandKey(byte[] key, int numKeys)
        throws IllegalArgumentException {

        if (key.length != 16) throw new IllegalArgumentException();
        
        int[] expandedKey = new int[(numKeys + 1) * 4];
        int i = 0;

        // Pack the key into the expanded key as big endian ints.
        for (int j = 0; i < 4; i++, j += 4) {
            expandedKey[i] = ((key[j] << 24) |
                ((key[j + 1] & 0xff) << 16) |
                ((key[j + 2] & 0xff) << 8) |
                (key[j + 3] & 0xff));
        }

        // Expand the key using the Rijndael key schedule
        for (int countdown = 0, rcon = 0; i < expandedKey.length; i++, countdown--) {
            int t = expandedKey[i - 1];
            if (countdown == 0) {
                t = ((sbox[(t >>> 16) & 0xff] << 24) | 
                    ((sbox[(t >>> 8) & 0xff] & 0xff) << 16) |
                    ((sbox[t & 0xff] & 0xff) << 8) | 
                    (sbox[(t >>> 24)] & 0xff)) ^ 
                    roundConstants[rcon++];
                countdown = 4;
            }
            expandedKey[i] = t ^ expandedKey[i - 4];
        }
        return expandedKey;
    }

    /**
     * Expands a 128-bit key into a schedule for the inverse cipher.
     * @param key 16-byte key.
     * @param numKeys Number of rounds.
     * @return An expanded key schedule optimized for decryption.
     * @throws IllegalArgumentException if the key length is not 128 bits.
     */
    public static int[] decryptKey(byte[] key, int numKeys)
        throws IllegalArgumentException {

        return invertKeySchedule(key, expandKey(key, numKeys), numKeys);
    }

    /**
     * Transform an expanded key schedule into one optimized for decryption.
     * This creates a key schedule that can be used with the inverse cipher.
     */
    private static int[] invertKeySchedule(byte[] key, int[] expandedKey, int numKeys)
        throws IllegalArgumentException {

        if (key.length != 16) throw new IllegalArgumentException();
        
        int i = 0, r = numKeys * 4;
        int[] invExpKey = new int[(numKeys + 1) * 4];
        
        // The last round key comes first
        for (int k = 0; k < 4; k++) {
            invExpKey[i++] = expandedKey[r + k];
        }

        // Middle round keys in reverse order, passed through InvMixColumns
        for (int j = 1; j < numKeys; j++) {
            r -= 4;
            for (int k = 0; k < 4; k++) {
                int t = expandedKey[r + k];
                invExpKey[i++] = 
                    te0[sbox[t >>> 24] & 0xff] ^
                    te1[sbox[(t >>> 16) & 0xff] & 0xff] ^
                    te2[sbox[(t >>> 8) & 0xff] & 0xff] ^
                    te3[sbox[t & 0xff] & 0xff];
            }
        }

        // The first round key comes last
        for (int k = 0; k < 4; k++) {
            invExpKey[i++] = expandedKey[k];
        }
        return invExpKey;
    }

    /**
     * Splits each byte of an integer, from the least to the most
     * significant, into four 2-bit values, lowest bits first.
     * 
     * @param n the integer to transform.
     * @return the 2-bit values of each byte
     */
    public static byte[][] splitBytes(int n) {
        byte[][] bytes = new byte[4][];
        
        for (int i = 0; i < 4; i++) {
            int b = n >>> (i * 8);
            bytes[i] = new byte[] {
                (byte) (b & 0x3),
                (byte) ((b >> 2) & 0x3),
                (byte) ((b >> 4) & 0x3),
                (byte) ((b >> 6) & 0x3)
            };
        }
        return bytes;
    }

    /**
     * Fills the AES S-box by stepping p through the powers of 3 in
     * GF(2^8) while q tracks its inverse, then applying the affine map.
     */
    private static void initTables() {
        byte p = 1, q = 1;

        do {
            // p = p * 3
            p = (byte) (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1b : 0));
            // q = q / 3
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q ^= (q & 0x80) != 0 ? 0x09 : 0;

            // Affine transformation
            int xf = 0xff & p;
            byte value = (byte) (q ^ rotate8(q, 1) ^
                rotate8(q, 2) ^ rotate8(q, 3) ^ rotate8(q, 4) ^ 0x63);
            sbox[xf] = value;
        } while (p != 1);
        sbox[0] = (byte) 0x63;
    }

    /**
     * Fills the round constants: successive powers of 2 modulo the given
     * polynomial, in the top byte.
     */
    private static void initRoundConstants(int poly) {
        roundConstants[0] = 0x1000000;
        int c = 1;
        for (int i = 1; i < 10; i++) {
            c = c << 1;
            if (c >= 0x100) c ^= poly;
            roundConstants[i] = c << 24;
        }
    }

    private static int rotate8(byte x, int n) {
        return ((x & 0xff) >>> (8 - n)) |
        ((x & 0xff) << n);
    }
}
