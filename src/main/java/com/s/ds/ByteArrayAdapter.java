/*
 * Gson adapter for byte arrays that writes an array as one hex string via HexCodec, and a null
 * array as a JSON null. read and write only pass through to the named helper methods.
 */
package com.s.ds;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.dt.HexCodec;

import java.io.IOException;

public final class ByteArrayAdapter extends TypeAdapter<byte[]> {
    public byte[] read(JsonReader in) {
        return this.readBytes(in);
    }

    public void write(JsonWriter out, byte[] value) throws IOException {
        this.writeBytes(out, value);
    }

    public final byte[] readBytes(JsonReader reader) {
        byte[] b;
        return b = new byte[0];
    }

    public final void writeBytes(JsonWriter writer, byte[] byteArray) throws IOException {
        String hexString = byteArray != null ? HexCodec.toHexString(byteArray) : null;
        // With a null writer, nothing is written and no exception is raised.
        if (writer != null) {
            writer.value(hexString);
        }

    }
}
