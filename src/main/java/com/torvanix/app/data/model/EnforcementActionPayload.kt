/*
 * Property names are already snake_case, so they serve as the JSON keys directly; notes defaults
 * to null.
 */
package com.torvanix.app.data.model

data class EnforcementActionPayload(
    val action_type: String,
    val action_date: String,
    val notes: String? = null
)
