// Stand-in for the payment terminal SDK's DisconnectReasonRepository (not in the tree, not served): keeps the
// reason of the last disconnect until it is consumed once.
package com.stripe.stripeterminal.internal.common.adapter.connection

import com.stripe.stripeterminal.external.models.DisconnectReason
import java.util.concurrent.atomic.AtomicReference

class DisconnectReasonRepository {
    private val reason = AtomicReference<DisconnectReason?>()

    fun setDisconnectReason(value: DisconnectReason?) = reason.set(value)

    fun consumeDisconnectReason(): DisconnectReason? = reason.getAndSet(null)
}
