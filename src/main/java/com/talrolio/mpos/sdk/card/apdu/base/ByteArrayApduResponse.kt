package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

/**
 * Both fields are var, so content and error can be replaced after construction.
 */
class ByteArrayApduResponse(content: ByteArray, error: ApduError? = null) :
    ApduResponse<ByteArray, ApduError> {

    override var content: ByteArray = content

    override var error: ApduError? = error
}
