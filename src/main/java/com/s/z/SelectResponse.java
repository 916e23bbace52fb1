/*
 * Holds the outcome of one exchange as an FciTemplate payload or a SelectApduError, both set
 * through setContent and setError. It counts as successful only when the error is null and the
 * payload is non-null, and toString renders it through JsonFormatter. A separate pair of static
 * fields backs nextRandomValue, which returns a cached random int and redraws it at a fixed call
 * interval. No other member of the class reads those fields.
 */
package com.s.z;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.gardatia.format.JsonFormatter;
import com.s.q.FciTemplate;

import java.util.Random;

public final class SelectResponse implements ApduResponse<FciTemplate, SelectApduError> {
    public static int cachedRandom;
    public static int callCount;
    private SelectApduError error;
    public FciTemplate payload;

    // Draws a new random value on the first call and on every 8594417th call after it.
    public static int nextRandomValue() {
        // Traced from zero: call one sees remainder 0 and draws; calls two through 8594417 reuse
        // the cached value; call 8594418 sees remainder 0 again and redraws.
        int remainder = callCount % 8594417;
        callCount++;
        return remainder != 0 ? cachedRandom : (cachedRandom = new Random().nextInt());
    }

    public final FciTemplate getPayload() {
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
        return this.error == null && this.payload != null;
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final FciTemplate getContent() {
        return getPayload();
    }

    @Override // com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
    public final void setContent(FciTemplate apduAnswerContent) {
        this.payload = apduAnswerContent;
    }
}
