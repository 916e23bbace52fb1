package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field may be absent and then stays null.
 */
data class TenantBrandingDto(
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = null
)
