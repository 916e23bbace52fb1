package com.engine.timing;

/**
 * Accumulates measured intervals and reports their total in milliseconds.
 */
public interface Stopwatch {
    void start();
    void stop();
    void reset();
    long getElapsedMillis();
}
