/*
 * Gson adapter for AnalysisContext that writes the context's hex text under the name TVR.
 */
package com.s.dv;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.s.flags.AnalysisContext;

import java.io.IOException;

public final class TvrAdapter extends TypeAdapter<AnalysisContext> {
    public AnalysisContext read(JsonReader in) {
        return new AnalysisContext();
    }

    public void write(JsonWriter out, AnalysisContext value) throws IOException {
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
        out.name("TVR");
        out.value(str);
    }
}
