// Stand-in for the payment terminal SDK's BuildValues (not in the tree, not served): the device's build values,
// read from android.os.Build.
package com.stripe.core.device

import android.os.Build

class BuildValues {
    val sdkInt: Int = Build.VERSION.SDK_INT
    val model: String = Build.MODEL
}
