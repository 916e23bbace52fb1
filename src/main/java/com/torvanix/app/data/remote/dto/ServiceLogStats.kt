/*
 * Holds four service-log counters read from snake_case JSON keys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Each counter arrives as a nullable String rather than a number, so callers must parse it.
 */
data class ServiceLogStats(
    @SerializedName("entries_this_month") val entriesThisMonth: String? = null,
    @SerializedName("condemned_this_year") val condemnedThisYear: String? = null,
    @SerializedName("hydro_this_year") val hydroThisYear: String? = null,
    @SerializedName("hydro_due_soon") val hydroDueSoon: String? = null,
)
