// Stand-in for the payment terminal SDK's QrCodeDisplayCallback (not in the tree, not served): how a host app
// says that it shows the QR code, or could not.
package com.stripe.stripeterminal.external.callable

interface QrCodeDisplayCallback {
    fun onSuccess()

    fun onFailure(exception: Exception)
}
