/*
 * Supplies the flow with OptionalFeatureData built from the selected candidate. It also keeps a
 * static thread id cache, refreshed only on a call count.
 */
package com.s.feature;

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate;
import com.s.flow.FlowDataProvider;
import com.s.ed.TransactionFlow;

public final class OptionalFeatureDataProvider implements FlowDataProvider {
    public static int counter;
    public static int threadId;

    @Override
    public final Object provide(TransactionFlow s) {
        Candidate aid = s.state().selection.candidate;
        // No selected candidate yields all flags false rather than null.
        if (aid == null) {
            return new OptionalFeatureData();
        } else {
            return new OptionalFeatureData(aid);
        }
    }

    /**
     * Returns the cached thread id, refreshing it once every 7047261 calls.
     */
    public static int nextThreadId() {
        // The first call reads the id, and the next 7047260 calls reuse it, even when they come
        // from other threads.
        int signature = counter % 7047261;
        ++counter;
        if (signature != 0) {
            return threadId;

        } else {
            threadId = android.os.Process.myTid();
            return threadId;
        }
    }

}
