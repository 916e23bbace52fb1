/*
 * Builds AES lookup tables once at class load and derives round keys for 16-byte keys from them.
 * The static initializer fills the S-box, its inverse, four rotated inverse-MixColumns tables and
 * the round constants, which expandKey and cipherBlock only read afterwards. expandKey yields the
 * forward schedule, and cipherBlock reorders and transforms it for table-driven decryption;
 * splitBits uses none of the tables.
 */
package com.d.c;

public class AesKeySchedule {
    static final byte[] sBox = new byte[256];
    static final byte[] invSBox = new byte[256];
    static final int[] te0 = new int[256];
    static final int[] te1 = new int[256];
    static final int[] te2 = new int[256];
    static final int[] te3 = new int[256];
    private static int[] rcon = new int[10];

    static {
        byte p = 1;
        byte q = 1;
        // walk the multiplicative group of GF(2^8) until the generator wraps back to 1
        while (true) {
            // Multiplies p by 3 in the field, so p visits every nonzero byte before returning to
            // 1; the next four steps divide q by 3, keeping q the inverse of p.
            p = (byte) ((((p & 0x80) != 0 ? 27 : 0) ^ (p << 1)) ^ p);
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (((q & 0x80) != 0 ? 9 : 0) ^ q);
            int p2 = p & 0xff;
            int q2 = q & 0xff;
            sBox[p2] = (byte) (q ^ 99 ^ ((q2 << 1) | (q2 >> 7)) ^ ((q2 << 2) | (q2 >> 6)) ^ ((q2 << 3) | (q2 >> 5))
                    ^ ((q2 >> 4) | (q2 << 4)));
            if (p2 == 1) {
                // Zero has no inverse and p never reaches it, so its entry is set directly.
                sBox[0] = 99;
                for (int x = 0; x < 256; x++) {
                    int sx = sBox[x] & 0xff;
                    invSBox[sx] = (byte) x;
                    // y, z and u are 2x, 4x and 8x reduced into a byte, and w is 9x, so te0 at
                    // sBox[x] packs 14x, 9x, 13x and 11x from high to low byte.
                    int y = x << 1;
                    if (y >= 256) {
                        y ^= 283;
                    }
                    int z = y << 1;
                    if (z >= 256) {
                        z ^= 283;
                    }
                    int u = z << 1;
                    if (u >= 256) {
                        u ^= 283;
                    }
                    int w = u ^ x;
                    te0[sx] = ((y ^ z ^ u) << 24) | (w << 16) | ((w ^ z) << 8) | (w ^ y);
                    te1[sx] = (te0[sx] << 24) | (te0[sx] >>> 8);
                    te2[sx] = (te0[sx] << 16) | (te0[sx] >>> 16);
                    te3[sx] = (te0[sx] << 8) | (te0[sx] >>> 24);
                }
                rcon[0] = 16777216;
                int rj = 1;
                for (int ri = 1; ri < 10; ri++) {
                    rj <<= 1;
                    if (rj >= 256) {
                        rj ^= 283;
                    }
                    rcon[ri] = rj << 24;
                }
                break;
            }
        }
    }

    /**
     * Requires 16 key bytes; rounds above 10 would index past rcon, since word i uses rcon[i/4 -
     * 1].
     */
    static int[] expandKey(byte[] secKey, int rounds) throws IllegalArgumentException {
        if (secKey.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] expanded = new int[((rounds + 1) * 4)];
        int ind = 0;
        for (int i = 0; i < 4; i++) {
            int ind2 = ind + 1;
            int ind3 = ind2 + 1;
            int ind4 = ind3 + 1;
            expanded[i] = ((((secKey[ind] << 24) | ((secKey[ind2] & 0xff) << 16)) | ((secKey[ind3] & 0xff) << 8)) | (secKey[ind4] & 0xff));
            ind = ind4 + 1;
        }
        for (int i2 = 4; i2 < expanded.length; i2++) {
            int t = expanded[i2 - 1];
            if ((i2 % 4) == 0) {
                // Every fourth word gets RotWord, SubWord and a round constant.
                t = ((sBox[(t >>> 16) & 0xff] << 24) | ((sBox[(t >>> 8) & 0xff] & 0xff) << 16) | ((sBox[t & 0xff] & 0xff) << 8) | (sBox[t >>> 24] & 0xff)) ^ rcon[i2 / 4 - 1];
            }
            expanded[i2] = expanded[i2 - 4] ^ t;
        }
        return expanded;
    }

    /**
     * Yields the last round key first and the original key last; rounds must be 1 to 10, since 0
     * makes src -4.
     */
    static int[] cipherBlock(byte[] secKey, int rounds) throws IllegalArgumentException {
        int[] eK = expandKey(secKey, rounds);
        if (secKey.length != 16) {
            throw new IllegalArgumentException();
        }
        int[] res = new int[((rounds + 1) * 4)];
        int last = rounds * 4;
        res[0] = eK[last];
        res[1] = eK[last + 1];
        res[2] = eK[last + 2];
        res[3] = eK[last + 3];
        int ind = 4;
        int src = last - 4;
        // round keys in reverse order, inner ones passed through the inverse MixColumns tables
        for (int r = 1; r < rounds; r++) {
            for (int k = 0; k < 4; k++) {
                int t = eK[src + k];
                // Looking up sBox first cancels the substitution built into the tables, giving
                // inverse MixColumns of the raw byte.
                res[ind++] = te0[sBox[t >>> 24] & 0xff] ^ te1[sBox[(t >>> 16) & 0xff] & 0xff]
                        ^ te2[sBox[(t >>> 8) & 0xff] & 0xff] ^ te3[sBox[t & 0xff] & 0xff];
            }
            src -= 4;
        }
        res[ind] = eK[src];
        res[ind + 1] = eK[src + 1];
        res[ind + 2] = eK[src + 2];
        res[ind + 3] = eK[src + 3];
        return res;
    }

    /**
     * Slices n lowest byte first into 2-bit fields, low bits first; a low byte of 0xB4 gives slice
     * 0 = {0, 1, 3, 2}.
     */
    public static byte[][] splitBits(int n) {
        byte[][] slices = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int z = n >>> (i << 3);
            slices[i] = new byte[]{(byte) (z & 3), (byte) ((z >> 2) & 3), (byte) ((z >> 4) & 3), (byte) ((z >> 6) & 3)};
        }
        return slices;
    }
}
