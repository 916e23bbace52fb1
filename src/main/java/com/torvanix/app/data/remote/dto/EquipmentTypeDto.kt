/*
 * Describes one equipment type parsed by Gson. Each property is bound through @SerializedName to
 * its snake_case or same-named JSON key, and stays null when that key is absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EquipmentTypeDto(
    @SerializedName("type_key")
    val typeKey: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("nfpa_standard")
    val nfpaStandard: String? = null,
    @SerializedName("inspection_frequency")
    val inspectionFrequency: String? = null,
    @SerializedName("icon")
    val icon: String? = null
)
