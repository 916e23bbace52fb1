/*
 * Root of a DVIR checklist response: a version, an optional source, and categories that each hold
 * item specs.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class DvirChecklistResponse(
    @SerializedName("version")
    val version: String,
    @SerializedName("source")
    val source: String?,
    @SerializedName("checklist")
    val checklist: List<DvirChecklistCategory>
)
