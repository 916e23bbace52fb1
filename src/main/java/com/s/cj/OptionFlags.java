/*
 * Wraps a one-byte flag set that callers can set the eighth bit on, serialize or reset through the
 * HexSource methods. Separately, it keeps a static cache of the process start uptime that is
 * shared by every instance and refreshed only on a call count.
 */
package com.s.cj;

import com.s.dq.HexSource;

public final class OptionFlags implements HexSource {
    public static int counter;
    public static int startTime;

    com.s.bits.BitFlags dataHolder = new com.s.bits.BitFlags(null, 1, null);

    final int seed;

    public OptionFlags() {
        this.seed = 31;
    }

    public final void setEighth(boolean state) {
        dataHolder.set(com.s.bits.BitFlags.Bit.EIGHTH, state);

    }


    @Override
    public final byte[] toByteArray() {
        return dataHolder.toByteArray();
    }

    @Override
    public final void clear() {

        dataHolder.reset();
    }

    /**
     * Returns the cached process start uptime, refreshing it once every 5864364 calls.
     */
    public static int nextStartTime() {
        // On the first call counter is 0, so the value is read; calls 2 through 5864364 reuse it,
        // and call 5864365 reads it again.
        int signature = counter % 5864364;
        ++counter;
        if (signature != 0) {
            return startTime;

        } else {
            // The cast keeps only the low 32 bits of the long uptime.
            startTime = (int) android.os.Process.getStartUptimeMillis();
            return startTime;
        }
    }
}
