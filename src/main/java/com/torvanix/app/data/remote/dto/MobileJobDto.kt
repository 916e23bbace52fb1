package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One job entry inside MobileScheduleTodayResponse.jobs */
data class MobileJobDto(
    val id: Int,
    @SerializedName("customer_id") val customerId: String? = null,
    @SerializedName("customer_name") val customerName: String,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?,
    @SerializedName("contact_name") val contactName: String?,
    @SerializedName("scheduled_time") val scheduledTime: String?,
    val status: String,
    @SerializedName("inspection_types") val inspectionTypes: List<MobileInspectionTypeDto>?,
    @SerializedName("equipment_count") val equipmentCount: Int,
    val notes: String?
)
