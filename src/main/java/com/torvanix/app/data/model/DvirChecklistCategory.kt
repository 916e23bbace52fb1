/*
 * Groups DVIR checklist item specs under one category name read from JSON.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class DvirChecklistCategory(
    @SerializedName("category")
    val category: String,
    @SerializedName("items")
    val items: List<DvirChecklistItemSpec>
)
