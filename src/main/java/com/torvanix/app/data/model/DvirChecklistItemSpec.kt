/*
 * Describes one DVIR checklist item read from JSON: an id, a label and an optional description.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class DvirChecklistItemSpec(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("description")
    val description: String?
)
