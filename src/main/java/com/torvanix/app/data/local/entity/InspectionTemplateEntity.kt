/*
 * Plain data holder for an inspection template; form_schema keeps the whole form as one string.
 */
package com.torvanix.app.data.local.entity

data class InspectionTemplateEntity(
    val id: String,
    val code: String,
    val name: String,
    val equipment_type: String,
    val nfpa_standard: String,
    val trade: String?,
    val frequency_months: Int?,
    val form_schema: String
)
