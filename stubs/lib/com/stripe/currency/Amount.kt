// Stand-in for the payment terminal SDK's Amount (not in the tree, not served): a value in the currency's minor
// units and the currency code, as the simulated collection builds it and its payment screen shows it.
package com.stripe.currency

data class Amount(val value: Long, val currency: String)
