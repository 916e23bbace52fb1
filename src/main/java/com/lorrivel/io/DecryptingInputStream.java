/*
 * Reads a byte stream in 16-byte blocks, runs each block through table-driven rounds keyed by a
 * round-key schedule and inverted permutation rows, and hands the result out one byte at a time.
 * Every read, skip and available call goes through fillBuffer, which loads a new block only after
 * all 16 output bytes are used. A one-byte lookahead in nextByte tells it whether the block just
 * loaded is the last one. If it is, the block's final output byte is taken as a count of padding
 * bytes to hide. When threshold and cycle differ, only the first threshold blocks of each cycle
 * are transformed, and the rest are copied through unchanged.
 */
package com.lorrivel.io;

import com.s.eh.AesTables;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {

    private static final int[] s1 = AesTables.te0;
    private static final int[] s2 = AesTables.te1;
    private static final int[] s3 = AesTables.te2;
    private static final int[] s4 = AesTables.te3;
    private static final byte[] s5 = AesTables.invSbox;

    /**
     * Round-key words from AesTables.decryptKey. transform reads four words per round plus four
     * for the final step, so it needs at least 4 * (go + 1) words.
     */
    private final int[] eK;
    /**
     * dK[r][c] picks which state word supplies byte lane r of output column c. It is built in the
     * constructor by inverting each perm row.
     */
    private final byte[][] dK;
    /**
     * transform runs go - 1 full rounds followed by one final round.
     */
    private final int go;

    private final int[] E = new int[4];
    private final byte[] ik = new byte[16];
    private final byte[] ok = new byte[16];

    /**
     * 1-based position of the next block within the current cycle.
     */
    private int go_order = 1;
    private final int tk;
    private final int cycleLength;
    /**
     * 0x7FFFFFFF marks that no lookahead has been read yet. After that, the field holds the next
     * input byte, or -1 at end of input.
     */
    private int nextByte = 0x7FFFFFFF;
    /**
     * limit and position both start at 16, so the first fillBuffer call loads a block.
     */
    private int limit = 16;
    private int position = 16;

    public DecryptingInputStream(InputStream in, int width, byte[] key, byte[][] perm, int threshold, int cycle) {
        super(new BufferedInputStream(in, 4096));
        this.go = width;
        this.eK = AesTables.decryptKey(key, width);
        // Invert each permutation row
        byte[][] idP = new byte[perm.length][];
        // Each row must be a permutation of 0..length-1. For example, row {2,0,1,3} inverts to
        // {1,2,0,3} because idP[0][2]=0, idP[0][0]=1 and idP[0][1]=2.
        for (int i2 = 0; i2 < perm.length; i2++) {
            idP[i2] = new byte[perm[i2].length];
            for (int i3 = 0; i3 < perm[i2].length; i3++) {
                idP[i2][perm[i2][i3]] = (byte) i3;
            }
        }
        this.dK = idP;
        tk = threshold;
        cycleLength = cycle;
    }

    public DecryptingInputStream(InputStream in, int width, byte[] key, byte[][] perm) {
        // The two defaults are equal, so every block is transformed.
        this(in, width, key, perm, 100, 100);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (position >= limit) {
            return -1;
        }

        return ok[position++] & 0xFF;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int i = off;
        for (int i2 = off + len; i < i2; i++) {
            fillBuffer();
            if (position >= limit) {
                // Returns how many bytes were copied. For example, with off 0 and len 10, if input
                // ends after 3 bytes, i is 3 and the result is 10 - (10 - 3) = 3. It returns -1
                // only if nothing was copied.
                return i == off ? -1 : len - (i2 - i);
            }

            b[i] = ok[position++];
        }

        return len;
    }

    @Override
    public long skip(long n) throws IOException {
        long skippedNumber = 0L;
        // Skips one byte at a time through read so padding is hidden here too. It returns fewer
        // than n at end of input, and returns 0 when n <= 0.
        do {
            if (skippedNumber >= n) {
                return skippedNumber;
            }

            if (read() == -1) {
                return skippedNumber;
            }

            ++skippedNumber;
        } while (true);
    }

    @Override
    public int available() throws IOException {
        // May block while a new block is read. The count covers only the current block, not
        // buffered input.
        fillBuffer();
        return limit - position;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Both mark and reset do nothing, which matches markSupported returning false.
     */
    @Override
    public synchronized void mark(int i) {

    }

    @Override
    public synchronized void reset() throws IOException {

    }

    // Reads and transforms the next 16-byte block once the current one is used up;
    // on the last block, its final byte gives the number of padding bytes to drop.
    private int fillBuffer() throws IOException {
        int remaining;
        if (nextByte == 0x7FFFFFFF) {
            nextByte = in.read();
        }

        if (position == 16) {
            // The lookahead byte becomes the first byte of the new block. Reaching this point with
            // no lookahead byte, including on empty input, throws instead of reporting end of
            // stream.
            ik[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }

            int offset = 1;
            // read may return fewer bytes than asked, so this loops until the block is full or
            // input ends.
            do {
                int count = in.read(ik, offset, 16 - offset);
                if (count <= 0) {
                    break;
                }

                offset += count;
            } while (offset < 16);

            if (offset < 16) {
                throw new IllegalStateException("unexpected block size");
            }

            // For example, with threshold 2 and cycle 3, blocks 1 and 2 are transformed, block 3
            // is copied, and block 4 starts the next cycle.
            if (cycleLength != tk) {
                if (go_order <= tk) {
                    transform(ik, ok);
                } else {
                    System.arraycopy(ik, 0, ok, 0, ik.length);
                }
                if (go_order < cycleLength) {
                    ++go_order;
                } else {
                    go_order = 1;
                }
            } else {
                transform(ik, ok);
            }

            // The byte after the block decides whether this block is the last one.
            nextByte = in.read();
            remaining = 16;
            position = 0;
            if (nextByte < 0) {
                // For example, a final byte of 5 sets limit to 11, so only 11 bytes of this block
                // are returned.
                remaining = 16 - (ok[15] & 0xFF);
            }

            limit = remaining;
        }

        return limit;
    }

    // Table-driven block cipher rounds over one 16-byte block.
    private void transform(byte[] in, byte[] out) {
        // Packs the bytes big-endian into four words and XORs them with the first four key words.
        // The unmasked in[0] is safe here because << 24 shifts its sign bits out.
        E[0] = (((in[0] << 24) | ((in[1] & 0xFF) << 16)) | ((in[2] & 0xFF) << 8)) | (in[3] & 0xFF);
        E[0] = E[0] ^ eK[0];
        E[1] = (((in[4] << 24) | ((in[5] & 0xFF) << 16)) | ((in[6] & 0xFF) << 8)) | (in[7] & 0xFF);
        E[1] = E[1] ^ eK[1];
        E[2] = (((in[8] << 24) | ((in[9] & 0xFF) << 16)) | ((in[10] & 0xFF) << 8)) | (in[11] & 0xFF);
        E[2] = E[2] ^ eK[2];
        E[3] = (((in[12] << 24) | ((in[13] & 0xFF) << 16)) | ((in[14] & 0xFF) << 8)) | (in[15] & 0xFF);
        E[3] = E[3] ^ eK[3];

        int offset = 4;

        // Each round uses dK to pick one byte lane from each state word, looks it up in s1..s4 and
        // XORs in the next four key words. Results go to locals first because every new word reads
        // all four old ones.
        for (int i = 1; i < go; offset += 4) {
            int i2 = (((s1[E[dK[0][0]] >>> 24] ^ s2[(E[dK[1][0]] >>> 16) & 0xFF]) ^ s3[(E[dK[2][0]] >>> 8) & 0xFF]) ^ s4[E[dK[3][0]] & 0xFF]) ^ eK[offset];
            int i3 = (((s1[E[dK[0][1]] >>> 24] ^ s2[(E[dK[1][1]] >>> 16) & 0xFF]) ^ s3[(E[dK[2][1]] >>> 8) & 0xFF]) ^ s4[E[dK[3][1]] & 0xFF]) ^ eK[offset + 1];
            int i4 = (((s1[E[dK[0][2]] >>> 24] ^ s2[(E[dK[1][2]] >>> 16) & 0xFF]) ^ s3[(E[dK[2][2]] >>> 8) & 0xFF]) ^ s4[E[dK[3][2]] & 0xFF]) ^ eK[offset + 2];
            int i5 = (((s1[E[dK[0][3]] >>> 24] ^ s2[(E[dK[1][3]] >>> 16) & 0xFF]) ^ s3[(E[dK[2][3]] >>> 8) & 0xFF]) ^ s4[E[dK[3][3]] & 0xFF]) ^ eK[offset + 3];
            E[0] = i2;
            E[1] = i3;
            E[2] = i4;
            E[3] = i5;
            ++i;
        }

        // The final step uses the byte table s5 and the last four key words, and writes each word
        // back out as four big-endian bytes.
        int i6 = eK[offset];
        out[0] = (byte) (s5[E[dK[0][0]] >>> 24] ^ (i6 >>> 24));
        out[1] = (byte) (s5[(E[dK[1][0]] >>> 16) & 0xFF] ^ (i6 >>> 16));
        out[2] = (byte) (s5[(E[dK[2][0]] >>> 8) & 0xFF] ^ (i6 >>> 8));
        out[3] = (byte) (i6 ^ s5[E[dK[3][0]] & 0xFF]);
        int i7 = eK[offset + 1];
        out[4] = (byte) (s5[E[dK[0][1]] >>> 24] ^ (i7 >>> 24));
        out[5] = (byte) (s5[(E[dK[1][1]] >>> 16) & 0xFF] ^ (i7 >>> 16));
        out[6] = (byte) (s5[(E[dK[2][1]] >>> 8) & 0xFF] ^ (i7 >>> 8));
        out[7] = (byte) (i7 ^ s5[E[dK[3][1]] & 0xFF]);
        int i8 = eK[offset + 2];
        out[8] = (byte) (s5[E[dK[0][2]] >>> 24] ^ (i8 >>> 24));
        out[9] = (byte) (s5[(E[dK[1][2]] >>> 16) & 0xFF] ^ (i8 >>> 16));
        out[10] = (byte) (s5[(E[dK[2][2]] >>> 8) & 0xFF] ^ (i8 >>> 8));
        out[11] = (byte) (i8 ^ s5[E[dK[3][2]] & 0xFF]);
        int i9 = eK[offset + 3];
        out[12] = (byte) (s5[E[dK[0][3]] >>> 24] ^ (i9 >>> 24));
        out[13] = (byte) (s5[(E[dK[1][3]] >>> 16) & 0xFF] ^ (i9 >>> 16));
        out[14] = (byte) (s5[(E[dK[2][3]] >>> 8) & 0xFF] ^ (i9 >>> 8));
        out[15] = (byte) (i9 ^ s5[E[dK[3][3]] & 0xFF]);
    }
}
