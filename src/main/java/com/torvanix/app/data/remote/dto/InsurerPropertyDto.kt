package com.torvanix.app.data.remote.dto

/**
 * A single property as seen by an insurer.
 */
data class InsurerPropertyDto(
    val id: Int,
    val name: String?,
    val address: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val policyNumber: String?,
    val riskScore: Int?,
    val riskGrade: String?,
    val complianceStatus: String?,
    val premiumAmount: Double?,
    val policyEndDate: String?,
    val propertyType: String?,
    val constructionType: String?,
    val sqft: Int?,
    val yearBuilt: Int?,
    val floors: Int?,
    val lastInspectionDate: String?,
    val openDeficiencyCount: Int = 0,
)
