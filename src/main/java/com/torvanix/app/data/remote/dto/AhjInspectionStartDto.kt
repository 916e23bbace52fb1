/*
 * Holds premises details for starting an inspection: identity, building traits, fire systems,
 * contact and GPS position.
 */
package com.torvanix.app.data.remote.dto

/**
 * Fields default to null, and isReinspection to false, so callers set only what they know.
 */
data class AhjInspectionStartDto(
    val premisesId: Int? = null,
    val premisesName: String? = null,
    val premisesAddress: String? = null,
    val type: String? = null,
    val occupancyType: String? = null,
    val constructionType: String? = null,
    val sqft: Int? = null,
    val floors: Int? = null,
    val sprinklerSystem: String? = null,
    val fireAlarm: String? = null,
    val contactName: String? = null,
    val contactPhone: String? = null,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null,
    val isReinspection: Boolean = false
)
