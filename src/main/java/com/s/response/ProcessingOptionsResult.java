package com.s.response;

import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;

/** How the card answered GET PROCESSING OPTIONS: its response, and the error when it did not succeed. */
public final class ProcessingOptionsResult {
    public final byte[] response;
    public final GetProcessingOptionsError error;

    public ProcessingOptionsResult(byte[] response) {
        this.response = response;
        this.error = ResponseCode.SUCCESS.matches(response) ? null : new GetProcessingOptionsError(response);
    }

    public boolean isSuccessful() {
        return error == null;
    }
}
