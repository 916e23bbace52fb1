/*
 * Gson adapter for TerminalCapabilitiesQualifiers that writes the qualifiers' hex text under the
 * name terminalCapabilities.
 */
package com.s.dv;

import com.talrolio.mpos.sdk.cardreader.config.TerminalCapabilitiesQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

public final class TerminalCapabilitiesAdapter extends TypeAdapter<TerminalCapabilitiesQualifiers> {

    public TerminalCapabilitiesQualifiers read(JsonReader in) {
        return new TerminalCapabilitiesQualifiers(CollectionsKt.emptyList());
    }

    public void write(JsonWriter out, TerminalCapabilitiesQualifiers value) throws IOException {
        out.nullValue();
        out.name("terminalCapabilities");
        // An empty string is written when the value is null or its hex text is null, so the field
        // never gets a JSON null.
        String str = "";
        if (value != null) {
            String hex = value.toHexString();
            if (hex != null) {
                str = hex;
            }
        }
        out.value(str);
    }

}
