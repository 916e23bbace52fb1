package com.talrolio.mpos.sdk.card.apdu.base;

import com.talrolio.mpos.sdk.card.apdu.error.ApduError;

public interface ApduResponse<T, E extends ApduError> {

    boolean isSuccessful();

    boolean isExecutionFailed();

    T getContent();

    void setContent(T value);

    E getError();

    void setError(E error);

    final class ResponseChecks {

        /**
         * True whenever no error is set, whatever the content.
         */
        public static <T, E extends ApduError> boolean hasNoError(ApduResponse<T, E> response){
            return response.getError() == null;
        }

        public static <T, E extends ApduError> boolean isContentMissingError(ApduResponse<T, E> response) {
            E error = response.getError();
            // False when no error is set.
            return error != null && error.isContentMissing();
        }
    }

    /** The same checks, under the names the responses call them by. */
    final class As {
        private As() {
        }

        /** The command failed to execute: the card's error response carries no content. */
        public static <T, E extends ApduError> boolean Connect(ApduResponse<T, E> response) {
            return ResponseChecks.isContentMissingError(response);
        }

        /** The command succeeded: no error is set. */
        public static <T, E extends ApduError> boolean Build(ApduResponse<T, E> response) {
            return ResponseChecks.hasNoError(response);
        }
    }
}
