/*
 * Carries one insurer alert; propertyName and date are nullable and may be absent.
 */
package com.torvanix.app.data.remote.dto

data class InsurerAlertDto(
    val type: String,
    val message: String,
    val propertyName: String?,
    val date: String?
)
