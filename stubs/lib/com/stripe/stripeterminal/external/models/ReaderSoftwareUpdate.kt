// Stand-in for the payment terminal SDK's ReaderSoftwareUpdate (not in the tree, not served): an update a reader
// has available, carried from a reader to its reconnected self.
package com.stripe.stripeterminal.external.models

data class ReaderSoftwareUpdate(val version: String)
