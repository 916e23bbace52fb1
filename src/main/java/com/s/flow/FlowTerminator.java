package com.s.flow;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** A flow that can be terminated: it ends the application with the given UI status and message. */
public interface FlowTerminator {
    void terminate(int status, UiRequest.MessageIdentifier identifier, boolean clearTransactionData);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The default-argument form: bit i of {@code mask} leaves parameter i at its default (0, none, false). */
        public static void terminate(FlowTerminator flow, int status, UiRequest.MessageIdentifier identifier, boolean clear, int mask) {
            flow.terminate((mask & 1) != 0 ? 0 : status, (mask & 2) != 0 ? null : identifier, (mask & 4) == 0 && clear);
        }
    }
}
