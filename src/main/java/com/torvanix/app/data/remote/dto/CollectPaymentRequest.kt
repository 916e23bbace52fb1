/*
 * Request body for collecting payment on one invoice; the send method defaults to link_only and
 * the contact info is optional.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CollectPaymentRequest(
    @SerializedName("invoice_id") val invoiceId: Int,
    @SerializedName("send_method") val sendMethod: String = "link_only",
    @SerializedName("contact_info") val contactInfo: String? = null
)
