// Stand-in for the payment terminal SDK's Callback (not in the tree, not served): success without a value.
package com.stripe.stripeterminal.external.callable

interface Callback : ErrorCallback {
    fun onSuccess()
}
