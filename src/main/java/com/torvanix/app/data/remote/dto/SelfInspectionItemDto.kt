/*
 * Holds one self-inspection checklist entry; only description is required, and Gson maps
 * photo_keys to photoKeys.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SelfInspectionItemDto(
    val id: Int? = null,
    val description: String,
    val category: String? = null,
    val result: String? = null,
    val notes: String? = null,
    @SerializedName("photo_keys") val photoKeys: List<String>? = null
)
