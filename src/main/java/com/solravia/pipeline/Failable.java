package com.solravia.pipeline;

/** A session a stage can fail: the application ends for the given reason. */
public interface Failable {
    void fail(FailureReason reason, String message, boolean clearTransactionData);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** The default-argument form: bit i of {@code mask} leaves parameter i at its default (none, none, false). */
        public static void fail$default(Failable session, FailureReason reason, String message, boolean clear, int mask) {
            session.fail((mask & 1) != 0 ? FailureReason.INVALID_DATA : reason, (mask & 2) != 0 ? null : message, (mask & 4) == 0 && clear);
        }
    }
}
