// Stand-in for the payment terminal SDK's StrongBoxEnforcement (not in the tree, not served): whether the
// pre-flight key must live in StrongBox.
package com.stripe.cots.common.compatibility

enum class StrongBoxEnforcement {
    ENFORCED,
    NOT_ENFORCED,
}
