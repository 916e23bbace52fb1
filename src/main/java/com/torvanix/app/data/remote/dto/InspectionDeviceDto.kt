/*
 * Maps one inspection device record from snake_case JSON keys to Kotlin properties through Gson's
 * SerializedName annotations.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin emits a no-arg constructor and a key
 * absent from the JSON leaves its property null instead of failing; callers must null-check each
 * one.
 */
data class InspectionDeviceDto(
    val id: Int? = null,
    @SerializedName("inspection_id")
    val inspectionId: Int? = null,
    @SerializedName("equipment_id")
    val equipmentId: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null,
    val status: String? = null,
    @SerializedName("location_description")
    val locationDescription: String? = null,
    @SerializedName("floor_level")
    val floorLevel: String? = null,
    @SerializedName("gps_lat")
    val gpsLat: Double? = null,
    @SerializedName("gps_lng")
    val gpsLng: Double? = null,
    val notes: String? = null,
    @SerializedName("display_order")
    val displayOrder: Int? = null,
    @SerializedName("photo_count")
    val photoCount: Int? = null,
    @SerializedName("latest_photo_at")
    val latestPhotoAt: String? = null
)
