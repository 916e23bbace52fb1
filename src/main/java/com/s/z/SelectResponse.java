package com.s.z;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.gardatia.format.JsonFormatter;

import java.util.Random;

/**
 * Response to SELECT. The content is the select result template.
 */
public final class SelectResponse implements ApduResponse<SelectResultMessageTemplate, SelectApduError> {
    public static int cachedRandom;
    public static int callCount;
    private SelectApduError error;
    public SelectResultMessageTemplate payload;

    // Draws a new random value on the first call and on every 8594417th call after it.
    public static int nextRandomValue() {
        // Static counter shared by all instances. The remainder is taken before incrementing, so
        // calls 0 and 8594417 draw a new value. Calls 1 through 8594416 return the cached one.
        int remainder = callCount % 8594417;
        callCount++;
        return remainder != 0 ? cachedRandom : (cachedRandom = new Random().nextInt());
    }

    public final SelectResultMessageTemplate getPayload() {
        return this.payload;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final SelectApduError getError() {
        return this.error;
    }

    public final String toString() {
        return JsonFormatter.toJson(this);
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final boolean isExecutionFailed() {
        return ApduResponse.As.Connect(this);
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final void setError(SelectApduError selectApduError) {
        this.error = selectApduError;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final boolean isSuccessful() {
        // Success needs no error and a payload that has been set.
        return this.error == null && this.payload != null;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final SelectResultMessageTemplate getContent() {
        return getPayload();
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final void setContent(SelectResultMessageTemplate apduAnswerContent) {
        this.payload = apduAnswerContent;
    }
}
