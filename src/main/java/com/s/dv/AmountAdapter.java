/*
 * Gson adapter for Money that writes a value as its toString text and a null value as a JSON null.
 * With a null writer it writes nothing.
 */
package com.s.dv;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AmountAdapter extends TypeAdapter<com.s.money.Money> {
    public com.s.money.Money read(JsonReader in) {
        return new com.s.money.Money(0.0D, null, 3, null);
    }

    public void write(JsonWriter out, com.s.money.Money value) throws IOException {
        String str = value != null ? value.toString() : null;
        if (out != null) {
            out.value(str);
        }

    }
}
