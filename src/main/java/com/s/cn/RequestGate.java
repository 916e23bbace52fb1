/*
 * Ends the flow early when the request asks for none of the Compatible, onSecond and onApiResponse
 * checks; otherwise it passes control on. It also keeps a call-counted cache of a random number
 * that all callers share.
 */
package com.s.cn;

import com.s.pipeline.Step;
import com.s.ed.TransactionFlow;

import java.util.Random;

public final class RequestGate implements Step {
    public static int cachedValue;
    public static int callCount;

    @Override
    public final void handle(com.s.chain.Chain frame, Object ignored) {
        Step.DefaultImpls.handle(this, frame, (TransactionFlow) ignored);
    }

    @Override
    public final void execute(TransactionFlow container) {
        Object[] flags = new Object[3];
        com.s.checks.CheckRequest request = (com.s.checks.CheckRequest) container.input();
        flags[0] = request.Compatible;
        flags[1] = request.onSecond;
        flags[2] = request.onApiResponse;
        // Nothing was requested: end the flow here.
        if (!request.Compatible && !request.onSecond && !request.onApiResponse) {
            container.finish();
            // Returning right after finish keeps proceed from also being called.
            return;
        }
        container.proceed();
    }

    /** Returns a random value that is only renewed once every 8751061 calls. */
    public static int cachedRandom() {
        // Counting from zero, call 0 draws a new value, calls 1 to 8751060 reuse it, and call
        // 8751061 draws again; each draw lies in 0 to 882355815.
        int remainder = callCount % 8751061;
        callCount++;
        if (remainder != 0) {
            return cachedValue;
        }
        return cachedValue = new Random().nextInt(882355816);
    }

}
