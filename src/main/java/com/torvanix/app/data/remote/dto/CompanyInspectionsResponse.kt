/*
 * Wraps the inspection list found under the JSON key inspections, defaulting to empty.
 */
package com.torvanix.app.data.remote.dto

data class CompanyInspectionsResponse(
    val inspections: List<CompanyInspectionDto> = emptyList()
)
