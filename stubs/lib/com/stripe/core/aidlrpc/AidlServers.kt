// Stand-in for the payment terminal SDK's AidlServers (not in the tree, not served): an AIDL server the SDK
// binds to, named by its app's package.
package com.stripe.core.aidlrpc

sealed class AidlServers(val packageName: AppPackageName) {
    class Reader(packageName: AppPackageName.Reader) : AidlServers(packageName)
}
