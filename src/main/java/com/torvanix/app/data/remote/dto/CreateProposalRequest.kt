/*
 * Request body for creating a titled proposal of items for a customer.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The inspection link, description and notes are optional and default to null.
 */
data class CreateProposalRequest(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("inspection_id") val inspectionId: Long? = null,
    val title: String,
    val description: String? = null,
    val items: List<ProposalItemRequest>,
    val notes: String? = null
)
