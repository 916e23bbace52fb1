// Stand-in for the payment terminal SDK's ConnectionTokenCallback (not in the tree, not served).
package com.stripe.stripeterminal.external.callable

interface ConnectionTokenCallback {
    fun onSuccess(token: String)

    fun onFailure(e: Exception)
}
