// Stand-in for the payment terminal SDK's Cancelable (not in the tree, not served): a handle that cancels a
// running operation.
package com.stripe.stripeterminal.external.callable

interface Cancelable {
    fun cancel(callback: Callback)
}
