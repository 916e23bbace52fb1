/*
 * Wraps the list of action records returned under the actions key.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class InspectionMiloActionsResponseDto(
    @SerializedName("actions") val actions: List<InspectionMiloActionDto> = emptyList()
)
