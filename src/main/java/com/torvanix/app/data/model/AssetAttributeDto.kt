/*
 * Gson model of one asset attribute. SerializedName maps the snake_case JSON keys onto camelCase
 * properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null.
 */
data class AssetAttributeDto(
    val id: Long? = null,
    @SerializedName("attribute_key") val attributeKey: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
    @SerializedName("code_reference") val codeReference: String? = null,
    val value: String? = null,
    @SerializedName("valid_from") val validFrom: String? = null,
    @SerializedName("valid_to") val validTo: String? = null
)
