// Stand-in for the payment terminal SDK's CollectiblePayment (not in the tree, not served): the payment a
// transaction is to collect.
package com.stripe.transaction

import com.stripe.transaction.payment.NonCardPayment

data class CollectiblePayment(val payment: NonCardPayment)
