/*
 * Holds a response's raw bytes and an optional error, both replaceable through setters, and passes
 * itself to the ApduResponse.As helpers for its success and failure checks.
 */
package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

class ByteArrayApduResponse(content: ByteArray, error: ApduError? = null) :
    ApduResponse<ByteArray, ApduError> {

    private var bytes: ByteArray = content

    /**
     * Stays null unless an error is passed in or set later.
     */
    private var apduError: ApduError? = error

    override fun getContent(): ByteArray = bytes

    override fun setContent(value: ByteArray) {
        bytes = value
    }

    override fun getError(): ApduError? = apduError

    override fun setError(error: ApduError?) {
        apduError = error
    }

    /**
     * Success is decided by ApduResponse.As.Build from this response.
     */
    override fun isSuccessful(): Boolean = ApduResponse.As.Build(this)

    override fun isExecutionFailed(): Boolean = ApduResponse.As.Connect(this)
}
