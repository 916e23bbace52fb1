/*
 * Holds the result of a select command as an ApduResponse: a SelectResponseData payload in data
 * and a SelectApduError in error, exposed through the generic content and error accessors. The
 * success and failure checks are delegated to helpers on ApduResponse.As, and toString renders the
 * object through JsonFormatter. A separate static helper caches the runtime's total memory.
 */
package com.solravia.response;

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse;
import com.talrolio.mpos.sdk.card.apdu.error.ApduError;
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError;
import com.solravia.util.JsonFormatter;

public final class SelectResponse implements ApduResponse {
      public  static int  callCounter;
    public   static int          cachedTotalMemory;
    public        SelectResponseData           data;
    public        SelectApduError     error;

    public final SelectResponseData                   getData() {
        return this.data;
    }

    @Override
    public final Object                   getContent () {
        return getData();
    }

    @Override
    public final ApduError                getError() {
        return this.error;
    }

    @Override
    public final boolean                  isExecutionFailed()
    {
        return ApduResponse.As.Connect(this);
    }

    @Override
    public final boolean                  isSuccessful()
    {
        return ApduResponse.As.Build(this);
    }

    @Override
    public final void                     setContent(Object obj)
    {
        // Because of these casts, content must be a SelectResponseData and errors must be a
        // SelectApduError, or a ClassCastException is thrown; null passes both casts.
        this.data = (SelectResponseData) obj;
    }

    @Override
    public final void                     setError(ApduError apduError)
    {
        this.error = (SelectApduError) apduError;
    }

    @Override
    public final String                   toString()  {
        return JsonFormatter.toJson2(this);
    }

    // Reads the runtime's total memory again only once every 7673108 calls
    public static int nextTotalMemory() {
        int i;
        i = callCounter % 7673108;
        callCounter++;
        if (i != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }
}
