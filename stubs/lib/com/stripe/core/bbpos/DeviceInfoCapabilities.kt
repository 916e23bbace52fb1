// Stand-in for the payment terminal SDK's DeviceInfoCapabilities (not in the tree, not served): what a reader's
// device info may carry, here its stack traces.
package com.stripe.core.bbpos

data class DeviceInfoCapabilities(val stackTraces: Boolean)
