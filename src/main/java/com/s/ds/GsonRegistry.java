/*
 * Holds one process-wide GsonBuilder, set up once in the static block, and the Gson built from it.
 * The builder turns off HTML escaping, turns on pretty printing, and maps ByteInfo, Tlv and byte
 * arrays to their adapters.
 */
package com.s.ds;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;

public final class GsonRegistry {
    private static final GsonBuilder builder;
    private static Gson cached;
    public static final GsonRegistry INSTANCE;

    private GsonRegistry() {
    }

    public final <T> void registerAdapter(Type type, TypeAdapter<T> adapter) {
        builder.registerTypeAdapter(type, adapter);
    }

    public final Gson getGson() {
        // The first call builds Gson and caches it. An adapter registered after that call has no
        // effect on the cached instance, so registerAdapter must be called before getGson.
        if (cached != null) {
            return cached;
        }

        return cached = builder.create();
    }

    static {
        INSTANCE = new GsonRegistry();
        GsonBuilder configured = (new GsonBuilder()).disableHtmlEscaping().registerTypeAdapter(com.s.model.ByteInfo.class, new ByteInfoAdapter()).registerTypeAdapter(Tlv.class, new TlvAdapter()).registerTypeAdapter(byte[].class, new ByteArrayAdapter());
        builder = configured.setPrettyPrinting();
    }
}
