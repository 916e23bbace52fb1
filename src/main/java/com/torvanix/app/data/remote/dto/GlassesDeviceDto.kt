package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Smart glasses device DTO.
 */

data class GlassesDeviceDto(
    val id: Int? = null,
    @SerializedName("tenant_id") val tenantId: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("mac_address") val macAddress: String,
    @SerializedName("firmware_version") val firmwareVersion: String? = null,
    val model: String? = "OptiView",
    @SerializedName("last_connected_at") val lastConnectedAt: String? = null,
    @SerializedName("battery_level") val batteryLevel: Int? = null,
    val status: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    val settings: GlassesSettingsDto? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)
