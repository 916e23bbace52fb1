// Stand-in for the payment terminal SDK's HardwareManufacturer (not in the tree, not served): who made the
// device the SDK runs on, and the package of the reader app that maker ships on it.
package com.stripe.core.device

data class HardwareManufacturer(val name: String, val readerAppPackageName: String)
