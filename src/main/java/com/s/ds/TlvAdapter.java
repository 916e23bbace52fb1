/*
 * Gson adapter for Tlv that writes each value as a JSON object whose one field, tlv, holds
 * String.valueOf of the value. It also carries a memory sampler that shares static counter and
 * cache fields.
 */
package com.s.ds;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TlvAdapter extends TypeAdapter<Tlv> {
    @Override
    public Tlv read(JsonReader in) {
        return readTlv(in);
    }

    @Override
    public void write(JsonWriter out, Tlv value) throws IOException {
        writeTlv(out, value);
    }

    public final Tlv readTlv(JsonReader reader) {
        Tlv tlv;
        return tlv = new Tlv("", null, 0, 0, 14, null);
    }

    public final void writeTlv(JsonWriter writer, Tlv tlv) throws IOException {
        writer.beginObject();
        writer.name("tlv");
        // String.valueOf makes a null Tlv come out as the text "null" rather than throwing.
        writer.value(String.valueOf(tlv));
        writer.endObject();

    }

    public static int counter = 0;
    public static int cache = 0;

    public static int sampleMemory() {
        // The runtime's total memory is read on the first call and then on every 5239167th call.
        // Example: calls 0 and 5239167 refresh the cache, while calls 1 to 5239166 return it
        // unchanged. The long is narrowed to int by the cast.
        int rem = counter % 5239167;
        counter++;
        if (rem == 0) {
            cache = (int) Runtime.getRuntime().totalMemory();
            return cache;
        }
        return cache;
    }

}
