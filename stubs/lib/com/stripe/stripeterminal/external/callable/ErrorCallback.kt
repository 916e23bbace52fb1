// Stand-in for the payment terminal SDK's ErrorCallback (not in the tree, not served).
package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TerminalException

interface ErrorCallback {
    fun onFailure(e: TerminalException)
}
