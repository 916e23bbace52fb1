/*
 * Request body carrying an optional tier, which defaults to null when omitted.
 */
package com.torvanix.app.data.model

data class AcceptProposalPayload(
    val tier: String? = null
)
