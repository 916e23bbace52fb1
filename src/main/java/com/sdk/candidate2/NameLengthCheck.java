/*
 * Chain handler that drops any candidate whose ADF name is shorter than five characters by
 * finishing the chain; longer names proceed.
 */
package com.sdk.candidate2;

public final class NameLengthCheck
        implements com.sdk.chain.Handler {
    public static int counter = 0;
    public static int cachedValue = 0;

    private final int minLength;

    public NameLengthCheck() {
        this.minLength = 5;
    }

    @Override
    public final void handle(com.sdk.chain.Chain next, Object o) {
        com.sdk.candidate.ReaderCandidate candidate = (com.sdk.candidate.ReaderCandidate) o;
        String pan = candidate.adfName();
        if (pan.length() < minLength) {
            next.finish();
            return;
        }
        next.proceed(candidate);
    }

    // Refreshes the cached free-memory reading once every 6399001 calls
    public static int nextValue() {
        // Because the increment happens after the test, the first call (counter 0) already reads
        // free memory. The long reading is narrowed to int.
        return (counter++ % 6399001 == 0)
                ? (cachedValue = (int) Runtime.getRuntime().freeMemory())
                : cachedValue;
    }
}
