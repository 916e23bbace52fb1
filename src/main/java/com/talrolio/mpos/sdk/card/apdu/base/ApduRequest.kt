/*
 * Serialises an APDU command as the header bytes, then a length byte and the request data when
 * data is present, then the expected response length converted by ByteConversions.intToBytes.
 */
package com.talrolio.mpos.sdk.card.apdu.base

import com.support.builder.ByteArrayBuilder
import com.support.bytes.ByteArrayConvertible
import com.support.conversion.ByteConversions

open class ApduRequest<Data>(
    private val commandHeader: RequestHeader,
    private val requestData: RequestData<Data>? = null,
    private val expectedResponseLength: Int? = null
) : ByteArrayConvertible {

    override fun toByteArray(): ByteArray {
        // Serialised once, so the length byte and the appended bytes come from the same array.
        val data = requestData?.toByteArray()
        return ByteArrayBuilder()
            .append(commandHeader.toByteArray())
            .appendByte(data?.size?.toByte())
            .append(data)
            .append(expectedResponseLength?.let { ByteConversions.intToBytes(it) })
            .build()
    }

    override fun toString(): String = toHexString()
}
