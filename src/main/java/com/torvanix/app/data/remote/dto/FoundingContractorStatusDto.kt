/*
 * Gson-mapped founding-contractor status: a flag defaulting to false, an optional slot number, and
 * the discount expiry as an unparsed string.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class FoundingContractorStatusDto(
    @SerializedName("is_founding_contractor") val isFoundingContractor: Boolean = false,
    @SerializedName("slot_number") val slotNumber: Int? = null,
    @SerializedName("discount_expiry") val discountExpiry: String? = null
)
