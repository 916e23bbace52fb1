/*
 * Describes a license with a required id and a nullable company, number, status, expiry date and
 * type.
 */
package com.torvanix.app.data.remote.dto

data class AhjLicenseDto(
    val id: Int,
    val companyName: String?,
    val licenseNumber: String?,
    val status: String?,
    val expiryDate: String?,
    val type: String?
)
