/*
 * Case fields are spelled in snake_case to match the JSON keys; building_id may be null.
 */
package com.torvanix.app.data.model

data class EnforcementCasePayload(
    val building_id: Int?,
    val violation_type: String,
    val opened_date: String
)
