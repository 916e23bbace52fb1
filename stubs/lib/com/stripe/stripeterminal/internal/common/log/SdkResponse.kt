// Stand-in for the payment terminal SDK's SdkResponse (not in the tree, not served): an operation's result, as
// it is logged.
package com.stripe.stripeterminal.internal.common.log

data class SdkResponse(val result: Any?) {
    companion object {
        fun success(result: Any?) = SdkResponse(result)
    }
}
