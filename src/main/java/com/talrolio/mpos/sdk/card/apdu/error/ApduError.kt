package com.talrolio.mpos.sdk.card.apdu.error

import com.s.dt.HexCodec

/**
 * A failed command: the response bytes the card sent (null when it sent none). The last two bytes
 * are the status word (ISO 7816-4), such as 6A82 for "file not found".
 */
open class ApduError(val data: ByteArray?) {

    /** The status word in hex, or "" when the response is shorter than two bytes. */
    fun getStatusWord(): String =
        if (data == null || data.size < 2) "" else HexCodec.toHexString(data.copyOfRange(data.size - 2, data.size))

    /** True when the card sent nothing, or only a status word and no data. */
    fun isContentMissing(): Boolean = data == null || data.size <= 2

    override fun toString(): String = "${javaClass.simpleName}(statusWord=${getStatusWord()})"
}

/** A failed SELECT. */
class SelectApduError(data: ByteArray?) : ApduError(data)

/** A failed READ RECORD. */
class ReadRecordError(data: ByteArray?) : ApduError(data)

/** A failed GET PROCESSING OPTIONS; 6985/6986 mean the card wants the cardholder to act on the device first. */
class GetProcessingOptionsError(data: ByteArray?) : ApduError(data) {
    /** Conditions of use not satisfied, with the device showing a message (6986). */
    fun isErrorCommandNotAllowedDisplayPresent(): Boolean = getStatusWord() == "6986"

    /** Conditions of use not satisfied, with no message on the device (6985). */
    fun isErrorCommandNotAllowedDisplayNotPresent(): Boolean = getStatusWord() == "6985"
}
