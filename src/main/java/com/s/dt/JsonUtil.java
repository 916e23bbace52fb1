/*
 * Turns any object into pretty-printed JSON through the shared GsonRegistry Gson, so its
 * registered adapters apply.
 */
package com.s.dt;

import com.s.ds.GsonRegistry;

public final class JsonUtil {
    public static final String toJson2(Object any) {
        return GsonRegistry.INSTANCE.getGson().toJson(any);
    }
}
