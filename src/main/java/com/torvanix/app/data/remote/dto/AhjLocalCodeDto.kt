/*
 * Describes a local code entry with a required id and a nullable code, title, description and
 * effective date.
 */
package com.torvanix.app.data.remote.dto

data class AhjLocalCodeDto(
    val id: Int,
    val code: String?,
    val title: String?,
    val description: String?,
    val effectiveDate: String?
)
