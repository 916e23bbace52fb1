/*
 * Body describing one inspection deficiency: severity and description are required, and the code
 * and recommended action may be left null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class MobileInspectionDeficiencyPayload(
    val severity: String,
    val description: String,
    @SerializedName("nfpa_code")
    val nfpaCode: String? = null,
    @SerializedName("recommended_action")
    val recommendedAction: String? = null
)
