/*
 * Data holder for one inspection type; its last three fields are nullable.
 */
package com.torvanix.app.data.local.entity

data class InspectionTypeEntity(
    val type_code: String,
    val category: String,
    val name: String,
    val icon: String?,
    val code_reference: String?,
    val default_frequency_months: Int?
)
