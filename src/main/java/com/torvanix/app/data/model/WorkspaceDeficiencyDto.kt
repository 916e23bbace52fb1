/*
 * Gson reads one deficiency record from JSON into this class, and each field stays null when the
 * payload omits it.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class WorkspaceDeficiencyDto(
    val id: Long? = null,
    @SerializedName("asset_id") val assetId: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val severity: String? = null,
    val status: String? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
