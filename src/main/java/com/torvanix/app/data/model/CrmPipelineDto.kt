/*
 * Holds CRM pipeline opportunities plus a forecast total read from the JSON key forecast_total.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class CrmPipelineDto(
    val opportunities: List<OpportunityDto>? = null,
    @SerializedName("forecast_total") val forecastTotal: Double? = null
)
