package com.payment.flow;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** A context a CVM stage ends the transaction through. */
public interface OutcomeReporter {
    void report(ProcessingResult result, UiRequest.MessageIdentifier identifier, boolean clearTransactionData);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The default-argument form: bit i of {@code mask} leaves parameter i at its default (FIRST, none, false). */
        public static void report(OutcomeReporter reporter, ProcessingResult result, UiRequest.MessageIdentifier identifier, boolean clear, int mask) {
            reporter.report((mask & 1) != 0 ? ProcessingResult.FIRST : result, (mask & 2) != 0 ? null : identifier, (mask & 4) == 0 && clear);
        }
    }
}
