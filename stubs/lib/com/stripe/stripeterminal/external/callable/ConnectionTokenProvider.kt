// Stand-in for the payment terminal SDK's ConnectionTokenProvider (not in the tree, not served): the host app
// fetches a connection token from its own backend and hands it back.
package com.stripe.stripeterminal.external.callable

interface ConnectionTokenProvider {
    fun fetchConnectionToken(callback: ConnectionTokenCallback)
}
