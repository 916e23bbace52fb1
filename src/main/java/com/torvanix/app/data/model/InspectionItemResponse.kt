/*
 * Carries one inspection answer with a success flag and optional error; every field has a default.
 */
package com.torvanix.app.data.model

data class InspectionItemResponse(
    val success: Boolean = false,
    val item: InspectionAnswerDto? = null,
    val error: String? = null
)
