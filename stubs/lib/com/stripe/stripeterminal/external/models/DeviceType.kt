// Stand-in for the payment terminal SDK's DeviceType (not in the tree, not served): the kinds of reader that
// the internals tell apart (mobile readers, among them those made for a partner platform, and others).
package com.stripe.stripeterminal.external.models

enum class DeviceType {
    MOBILE_READER,
    SHOPIFY_MOBILE_READER,
    SMART_READER,
    TAP_TO_PAY_DEVICE,
}
