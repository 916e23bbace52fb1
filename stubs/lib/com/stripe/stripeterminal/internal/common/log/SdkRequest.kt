// Stand-in for the payment terminal SDK's SdkRequest (not in the tree, not served): the name and subject of an
// operation's request, as it is logged.
package com.stripe.stripeterminal.internal.common.log

import com.stripe.stripeterminal.external.models.Reader

data class SdkRequest(val name: String, val subject: String? = null) {
    companion object {
        fun reconnectReader(reader: Reader) = SdkRequest("reconnectReader", reader.serialNumber)

        fun handleNextActions() = SdkRequest("handleNextActions")
    }
}
