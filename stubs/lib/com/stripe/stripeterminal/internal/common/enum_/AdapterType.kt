// Stand-in for the payment terminal SDK's AdapterType (not in the tree, not served): which kind of adapter
// runs an operation.
package com.stripe.stripeterminal.internal.common.enum_

enum class AdapterType {
    MOBILE_READER,
    TAP_TO_PAY,
    SIMULATED,
}
