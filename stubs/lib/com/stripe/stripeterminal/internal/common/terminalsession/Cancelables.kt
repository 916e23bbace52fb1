// Stand-in for the payment terminal SDK's getCancelable (not in the tree, not served): a handle that cancels
// the given operation.
package com.stripe.stripeterminal.internal.common.terminalsession

import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.Cancelable

fun getCancelable(operation: CancelableOperation<*>): Cancelable = object : Cancelable {
    override fun cancel(callback: Callback) = operation.startCancel(callback)
}
