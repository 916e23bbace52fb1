/*
 * Picks how a TLV value's bytes become text. A fixed table sends a few EMV tags to hex or text,
 * and fromTag falls back to hex for all others.
 */
package com.talrolio.mpos.sdk.core.emv.tlv

import com.shared.util.toHexString
import kotlin.text.Charsets

internal enum class TlvStringFormat {

    HEX_STRING {
        override fun decode(bs: ByteArray): String {
            return bs.toHexString()
        }
    },
    ASCII_STRING {
        override fun decode(bs: ByteArray): String {
            // Reads the bytes as UTF-8, which leaves plain ASCII label and language bytes
            // unchanged.
            return bs.toString(Charsets.UTF_8)
        }
    };

    /**
     * Decodes byte array into string according to value format.
     */
    abstract fun decode(bs: ByteArray): String


    companion object {
        /**
         * Keys are the strings that EmvTag.tag() produces, so a lookup must use that exact form to
         * hit an entry.
         */
        private val typesByTag = mapOf(
                EmvTag.DEDICATED_FILE_DF_NAME.tag() to HEX_STRING,
                EmvTag.APPLICATION_PRIORITY_INDICATOR.tag() to HEX_STRING,
                EmvTag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag() to HEX_STRING,
                EmvTag.APPLICATION_LABEL.tag() to ASCII_STRING,
                EmvTag.LANGUAGE_PREFERENCE.tag() to ASCII_STRING,
                EmvTag.APPLICATION_DEDICATED_FILE_ADF_NAME.tag() to HEX_STRING,
                EmvTag.KERNEL_ID.tag() to HEX_STRING,
                EmvTag.APPLICATION_PREFERRED_NAME.tag() to ASCII_STRING
        )

        /**
         * Any tag not in the table, including malformed ones, gets hex, so lookup never returns
         * null.
         */
        fun fromTag(tag: String): TlvStringFormat =
                typesByTag[tag] ?: HEX_STRING
    }
}
