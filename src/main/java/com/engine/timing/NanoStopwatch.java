/*
 * Measures elapsed time with System.nanoTime and adds up each start/stop interval until reset.
 * getElapsedMillis reports only finished intervals, so time since the last unmatched start is left
 * out.
 */
package com.engine.timing;

@SuppressWarnings("WeakerAccess")
public final class NanoStopwatch implements Stopwatch {

    public NanoStopwatch() {
        NANOS_PER_MILLI = 1000000;
    }

    private final int NANOS_PER_MILLI;
    private long  elapsedNanos;
    private long  startNanos;

    @Override
    public final long getElapsedMillis() {
        // Integer division truncates: 2,999,999 ns reports 2 ms.
        return elapsedNanos / NANOS_PER_MILLI;
    }

    @Override
    public final void reset() {
        // Clearing startNanos as well drops any interval still running, so a stop after reset adds
        // nothing.
        elapsedNanos = 0L;
        startNanos = 0L;
    }

    @Override
    public final void start() {
        // A second start before stop overwrites the start time, so the time from the first start
        // is not counted.
        startNanos = System.nanoTime();
    }

    // Adds the time since start() only when a measurement is running.
    @Override
    public final void stop() {
        if (startNanos > 0) {
            elapsedNanos += System.nanoTime() - startNanos;
            startNanos = 0L;
        }
    }
}
