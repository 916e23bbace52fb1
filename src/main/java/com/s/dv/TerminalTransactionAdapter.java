/*
 * Gson adapter for TerminalTransactionQualifiers that writes the qualifiers' hex text under the
 * name terminalTransactionQualifiers. An empty string stands in when the value or its hex text is
 * null. It also holds a sampler that caches an Android thread id.
 */
package com.s.dv;

import android.os.Process;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.collections.CollectionsKt;

public final class TerminalTransactionAdapter extends TypeAdapter<TerminalTransactionQualifiers> {
    public TerminalTransactionQualifiers read(JsonReader in) {
        return new TerminalTransactionQualifiers(CollectionsKt.emptyList());
    }

    public void write(JsonWriter out, TerminalTransactionQualifiers value) throws IOException {
        out.nullValue();
        out.name("terminalTransactionQualifiers");
        String str = "";
        if (value != null) {
            String hex = value.toHexString();
            if (hex != null) {
                str = hex;
            }
        }

        out.value(str);
    }

    public static int counter = 0;
    public static int cache = 0;

    public static int currentTid() {
        // Process.myTid is read on the first call and then on every 6442848th call; every other
        // call returns the cached id. That id belongs to whichever thread made the refreshing
        // call.
        int rem = counter % 6442848;
        counter++;
        if (rem == 0) {
            cache = Process.myTid();
            return cache;
        }
        return cache;
    }
}
