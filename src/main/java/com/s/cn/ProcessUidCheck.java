/*
 * Sets thirdCheckPassed when the request has onApiResponse set and the stored check result has
 * hasThird, then always lets the flow continue. It also keeps a call-counted static cache of the
 * process uid.
 */
package com.s.cn;

import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

public final class ProcessUidCheck implements Step {
    /**
     * Holds the last uid read; it is 0 until processUid first runs.
     */
    public static int cachedUid;
    public static int callCount;

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        com.s.checks.CheckRequest request = (com.s.checks.CheckRequest) container.input();
        com.s.checks.CheckRequest requestCopy = (com.s.checks.CheckRequest) container.input();
        if (request.onApiResponse) {
            com.s.feature.FeatureRecord result = container.state().checkResult();
            if (result != null ? result.hasThird : false) {
                container.state().thirdCheckPassed = true;
            }
        }
        container.proceed();
    }

    /** Returns the process uid, read again only once every 9689265 calls. */
    public static int processUid() {
        // The remainder is taken before the increment. So call 0 reads the uid, calls 1 to 9689264
        // return the cached value, and call 9689265 reads it again.
        int remainder = callCount % 9689265;
        callCount++;
        if (remainder != 0) {
            return cachedUid;
        }
        return cachedUid = android.os.Process.myUid();
    }

}
