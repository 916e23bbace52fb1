/*
 * Gson adapter for ByteInfo that writes each value as a JSON object with a single field, byteInfo,
 * holding the value's toString text. GsonRegistry registers it for the ByteInfo class.
 */
package com.s.ds;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ByteInfoAdapter extends TypeAdapter<com.s.model.ByteInfo> {
    private final String fieldName = "byteInfo";

    public com.s.model.ByteInfo read(JsonReader in) {
        return readByteInfo(in);
    }

    public void write(JsonWriter out, com.s.model.ByteInfo value) throws IOException {
        writeByteInfo(out, value);
    }

    public final com.s.model.ByteInfo readByteInfo(JsonReader reader) {
        com.s.model.ByteInfo byteInfo = new com.s.model.ByteInfo(new boolean[0]);

        return byteInfo;
    }

    /**
     * byteInfo must be non-null: a null value throws at toString after beginObject and the name
     * have already been written.
     */
    public final void writeByteInfo(JsonWriter writer, com.s.model.ByteInfo byteInfo) throws IOException {
        writer.beginObject();
        writer.name(fieldName);
        writer.value(byteInfo.toString());
        writer.endObject();
    }
}
