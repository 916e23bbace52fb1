/*
 * Gson adapter between CardholderVerificationMethod and its value string. write treats null as
 * N_A. read picks the constant whose value equals the text read, and falls back to N_A when the
 * text is unknown.
 */
package com.support.adapter

import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CardholderVerificationMethodAdapter: TypeAdapter<Any>() {

    override fun write(out: JsonWriter, value: Any?) {
        val method = (value as CardholderVerificationMethod?)
            ?: CardholderVerificationMethod.N_A

        out.nullValue()
        out.name("cardholderVerificationMethod")
        out.value(method.value)
    }

    override fun read(reader: JsonReader): Any {
        val text = reader.nextString()
        return CardholderVerificationMethod.values().find { it.value == text }
            ?: CardholderVerificationMethod.N_A
    }

}
