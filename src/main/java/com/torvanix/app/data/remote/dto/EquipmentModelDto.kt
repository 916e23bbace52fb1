/*
 * Holds one equipment model record parsed by Gson from JSON, with every property nullable, so an
 * absent or null key leaves that property null instead of failing the parse.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EquipmentModelDto(
    val id: String? = null,
    val name: String? = null,
    @SerializedName("model_number")
    val modelNumber: String? = null,
    @SerializedName("equipment_category")
    val equipmentCategory: String? = null,
    @SerializedName("agent_type")
    val agentType: String? = null,
    val size: String? = null,
    val upc: String? = null,
    @SerializedName("manufacturer_name")
    val manufacturerName: String? = null,
    val manufacturer: String? = null,
    @SerializedName("model_name")
    val modelName: String? = null,
    @SerializedName("ul_rating")
    val ulRating: String? = null,
    @SerializedName("weight_lbs")
    val weightLbs: Double? = null,
    @SerializedName("cylinder_material")
    val cylinderMaterial: String? = null,
    @SerializedName("operating_pressure_psi")
    val operatingPressurePsi: Int? = null,
    @SerializedName("six_year_service")
    val sixYearService: Boolean? = null,
    @SerializedName("hydro_test_interval_years")
    val hydroTestIntervalYears: Int? = null,
    @SerializedName("ul_standard")
    val ulStandard: String? = null,
    @SerializedName("annual_inspection")
    val annualInspection: Boolean? = null
)
