/*
 * Holds one payload value fixed at construction. Subclasses turn it into bytes, and the hex form
 * comes from the ByteConvertible default. A separate static counter caches a random status value.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.shared.data.ByteConvertible;

import java.util.Random;

public abstract class RequestData<Data> implements ByteConvertible {
    private final Data data;

    public static int resultCode;
    public static int cachedValue;
    public RequestData(Data data) {
        this.data = data;
    }

    protected final Data getData() {
        return data;
    }

    @Override
    public String toHexString() {
        return ByteConvertible.DefaultImpls.toHexString(this);
    }

    // Draws a new random value only once every 5747675 calls, otherwise returns the cached one.
    public static int currentStatus() {
        // The first call (count 0) draws a new value below 628071957, so the initial cachedValue
        // of 0 is never returned.
        int remainder = resultCode % 5747675;
        ++resultCode;

        if (remainder != 0) {
            return cachedValue;
        }
        cachedValue = new Random().nextInt(628071957);
        return cachedValue;
    }
}
