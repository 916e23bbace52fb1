// Stand-in for the payment terminal SDK's reader status models (not in the tree, not served): the reader's
// info report and the exception it reports; the payment terminal internals only pass them on.
package com.stripe.hardware.status

class ReaderInfo

class ReaderException(message: String) : Exception(message)
