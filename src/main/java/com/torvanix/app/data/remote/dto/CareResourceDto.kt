/*
 * Gson model for one resource entry; every field is nullable, and sort_order maps to sortOrder.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CareResourceDto(
    val id: Int? = null,
    val category: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val phone: String? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    val active: Boolean? = null
)
