// Stand-in for the payment terminal SDK's Location (not in the tree, not served): where an activated reader is
// registered.
package com.stripe.stripeterminal.external.models

data class Location(val id: String, val displayName: String?)
