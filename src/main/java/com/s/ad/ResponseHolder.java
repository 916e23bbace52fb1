/*
 * Holds one APDU response's byte content and error for the ApduResponse interface. The success and
 * failure checks are handed to static helpers on ApduResponse.As, and clear() wipes the content
 * bytes through ClearableBytes.
 */
package com.s.ad;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.s.api.Clearable;
import com.sdk.text.ObjectPrinter;

public final class ResponseHolder implements ApduResponse, Clearable {
    private ApduError error;
    public ClearableBytes content;

    @Override
    public final Object getContent() {
        return getConnectContent();
    }

    @Override
    public final boolean isExecutionFailed() {
        return ApduResponse.As.Connect(this);
    }

    @Override
    public final boolean isSuccessful() {
        return ApduResponse.As.Build(this);
    }

    @Override
    public final void setContent(Object obj) {
        // The cast means setContent accepts only a ClearableBytes or null; any other object throws
        // ClassCastException.
        this.content = (ClearableBytes) obj;
    }

    private ClearableBytes getConnectContent() {
        return this.content;
    }

    @Override
    public final ApduError getError() {
        return this.error;
    }

    @Override
    public final void setError(ApduError apduError) {
        this.error = apduError;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.describe(this);
    }

    @Override
    public final void clear() {
        // The null check lets clear() run safely on a holder whose content was never set.
        if (this.content != null) {
            getConnectContent().clear();
        }
    }
}
