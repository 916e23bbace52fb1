/*
 * Result of reinspecting one deficiency, with optional notes and photo keys.
 */
package com.torvanix.app.data.remote.dto

data class ReinspectionResultDto(
    val deficiencyId: Int,
    val result: String,
    val notes: String? = null,
    val photoKeys: List<String>? = null
)
