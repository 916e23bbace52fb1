/*
 * Carries one premises record from the remote API layer as an immutable value.
 */
package com.torvanix.app.data.remote.dto

/**
 * Only id is required. Every other field may be null, and openDeficiencyCount falls back to zero
 * when the constructor omits it.
 */
data class AhjPremisesDto(
    val id: Int,
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val propertyType: String?,
    val occupancyType: String?,
    val constructionType: String?,
    val sqft: Int?,
    val floors: Int?,
    val sprinklerSystem: String?,
    val fireAlarm: String?,
    val complianceStatus: String?,
    val lastInspectionDate: String?,
    val openDeficiencyCount: Int = 0
)
