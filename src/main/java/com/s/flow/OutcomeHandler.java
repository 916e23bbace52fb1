package com.s.flow;

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;

/** The outcomes a step of the authorisation flows can end the transaction with. */
public interface OutcomeHandler {
    /** Declines the transaction. */
    void decline(int status, UiRequest.MessageIdentifier identifier, boolean clearTransactionData);

    /** Ends the application with a processing error. */
    void finishWithError(OutcomeStatus status, UiRequest.MessageIdentifier identifier);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The default-argument form: bit i of {@code mask} leaves parameter i at its default (0, none, false). */
        public static void decline(OutcomeHandler handler, int status, UiRequest.MessageIdentifier identifier, boolean clear, int mask) {
            handler.decline((mask & 1) != 0 ? 0 : status, (mask & 2) != 0 ? null : identifier, (mask & 4) == 0 && clear);
        }
    }
}
