// Stand-in for the payment terminal SDK's ResetPaymentStateRepository (not in the tree, not served): the id of
// the payment state, renewed on each reset.
package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.uuid.UuidGenerator

class ResetPaymentStateRepository(private val uuidGenerator: UuidGenerator) {
    @Volatile
    var paymentStateId: String = uuidGenerator.generate()
        private set

    fun reset() {
        paymentStateId = uuidGenerator.generate()
    }
}
