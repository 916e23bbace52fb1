/*
 * Gson-mapped recent customer summary; contactName and createdAt may be absent, while id and
 * companyName are non-nullable.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecentCustomerDto(
    val id: String,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("contact_name") val contactName: String?,
    @SerializedName("created_at") val createdAt: String?
)
