/*
 * Gson adapter for AidlSession that writes the session's hex text under the name TSI.
 */
package com.s.dv;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TsiAdapter extends TypeAdapter<com.s.session.AidlSession> {
    public com.s.session.AidlSession read(JsonReader in) {
        return new com.s.session.AidlSession();
    }

    public void write(JsonWriter out, com.s.session.AidlSession value) throws IOException {
        // The value and its hex text are both checked, so either one being null yields an empty
        // string rather than a JSON null.
        String str = "";
        if (value != null) {
            String hex = value.toHexString();
            if (hex != null) {
                str = hex;
            }
        }

        out.nullValue();
        out.name("TSI");
        out.value(str);
    }
}
