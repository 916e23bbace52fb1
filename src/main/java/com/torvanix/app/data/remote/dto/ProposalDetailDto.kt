/*
 * Holds one proposal's full detail as Gson parses it from JSON, with snake_case keys mapped to
 * camelCase properties through @SerializedName and unannotated fields matched by name. The nested
 * lines and timeline lists carry ProposalLineItemDto and ProposalTimelineEntryDto records.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a JSON object
 * lacking a key leaves id at 0, both lists empty and the rest null.
 */
data class ProposalDetailDto(
    val id: Int = 0,
    @SerializedName("proposal_number") val proposalNumber: String? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("customer_email") val customerEmail: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("billing_address") val billingAddress: String? = null,
    @SerializedName("customer_city") val customerCity: String? = null,
    @SerializedName("customer_state") val customerState: String? = null,
    @SerializedName("customer_zip") val customerZip: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: String? = null,
    @SerializedName("total_amount") val totalAmount: Double? = null,
    val subtotal: Double? = null,
    @SerializedName("tax_amount") val taxAmount: Double? = null,
    @SerializedName("valid_until") val validUntil: String? = null,
    val notes: String? = null,
    val terms: String? = null,
    val lines: List<ProposalLineItemDto> = emptyList(),
    val timeline: List<ProposalTimelineEntryDto> = emptyList(),
    @SerializedName("created_at") val createdAt: String? = null
)
