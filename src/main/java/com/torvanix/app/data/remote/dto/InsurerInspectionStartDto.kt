/*
 * Holds property, policy and holder details plus GPS coordinates used to start an insurer
 * inspection.
 */
package com.torvanix.app.data.remote.dto

/**
 * Every field is nullable and defaults to null, so any subset can be constructed.
 */
data class InsurerInspectionStartDto(
    val propertyId: Int? = null,
    val propertyName: String? = null,
    val propertyAddress: String? = null,
    val policyNumber: String? = null,
    val propertyType: String? = null,
    val constructionType: String? = null,
    val sqft: Int? = null,
    val yearBuilt: Int? = null,
    val floors: Int? = null,
    val currentRiskGrade: String? = null,
    val holderName: String? = null,
    val gpsLat: Double? = null,
    val gpsLng: Double? = null
)
