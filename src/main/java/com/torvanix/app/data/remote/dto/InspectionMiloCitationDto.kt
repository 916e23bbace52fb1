/*
 * Carries an action's citation as an optional code reference and its source.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionMiloCitationDto(
    @SerializedName("code_reference") val codeReference: String? = null,
    @SerializedName("source") val source: String? = null
)
