// Stand-in for the payment terminal SDK's DisconnectReason (not in the tree, not served): the reasons that the
// payment terminal internals name.
package com.stripe.stripeterminal.external.models

enum class DisconnectReason {
    REBOOT_REQUESTED,
    SECURITY_REBOOT,
}
