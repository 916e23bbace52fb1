package com.sdk.flow;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** A flow a failed check ends: the application ends with the given UI status and message. */
public interface FailableFlow {
    void fail(int status, UiRequest.MessageIdentifier identifier, boolean clearTransactionData);

    final class Defaults {
        private Defaults() {
        }

        /** The default-argument form: bit i of {@code mask} leaves parameter i at its default (0, none, false). */
        public static void fail(FailableFlow flow, int status, UiRequest.MessageIdentifier identifier, boolean clear, int mask) {
            flow.fail((mask & 1) != 0 ? 0 : status, (mask & 2) != 0 ? null : identifier, (mask & 4) == 0 && clear);
        }
    }
}
