/*
 * Carries the result of one exchange as either a TlvList content or a GetProcessingOptionsError,
 * both filled in through setContent and setError. It reports success only when no error is set and
 * content is present. clear forwards to the held list when there is one, and toString renders the
 * whole object through JsonFormatter.
 */
package com.gardatia.gpo;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.gardatia.format.JsonFormatter;
import com.s.api.Clearable;

public final class TlvResponse implements ApduResponse<TlvList, ApduError>, Clearable {
    public GetProcessingOptionsError error;
    public TlvList tlvList;

    public final TlvList getTlvList() {
        return this.tlvList;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final ApduError getError() {
        return this.error;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final boolean isExecutionFailed() {
        return ApduResponse.As.Connect(this);
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final TlvList getContent() {
        return getTlvList();
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final void setError(ApduError apduError) {
        // The cast requires any ApduError passed here to be a GetProcessingOptionsError, or a
        // ClassCastException is thrown; a null argument passes the cast and clears the error.
        this.error = (GetProcessingOptionsError) apduError;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final void setContent(TlvList tlvList) {
        this.tlvList = tlvList;
    }

    public final String toString() {
        return JsonFormatter.toJson(this);
    }

    @Override // com.s.api.Clearable
    public final void clear() {
        // Guards the state before setContent has run, or after it was given null, when there is no
        // list to clear.
        if (this.tlvList != null) {
            getTlvList().clear();
        }
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final boolean isSuccessful() {
        return getError() == null && getContent() != null;
    }
}
