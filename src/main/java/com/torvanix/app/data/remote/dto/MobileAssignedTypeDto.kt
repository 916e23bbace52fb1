/*
 * Carries one assigned type read from JSON, with Gson mapping snake_case keys through
 * SerializedName.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class MobileAssignedTypeDto(
    val id: Int,
    val name: String,
    val category: String?,
    @SerializedName("code_standard") val codeStandard: String?,
    @SerializedName("checklist_item_count") val checklistItemCount: Int
)
