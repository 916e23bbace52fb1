// Stand-in for the payment terminal SDK's AppPackageName (not in the tree, not served): the package of an app
// the SDK talks to over AIDL.
package com.stripe.core.aidlrpc

sealed class AppPackageName(val value: String) {
    class Reader(value: String) : AppPackageName(value)
}
