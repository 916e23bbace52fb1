// Stand-in for the payment terminal SDK's TerminalErrorCode (not in the tree, not served): the codes that the
// payment terminal internals name.
package com.stripe.stripeterminal.external.models

enum class TerminalErrorCode {
    UNEXPECTED_SDK_ERROR,
    NOT_CONNECTED_TO_READER,
    CANCEL_FAILED,
    CANCELED,
    DECLINED_BY_STRIPE_API,
}
