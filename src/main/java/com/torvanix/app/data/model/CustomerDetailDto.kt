/*
 * Bundles one customer's summary with its equipment, inspections and deficiencies, and each of
 * those lists may be null.
 */
package com.torvanix.app.data.model

data class CustomerDetailDto(
    val customer: CustomerSummaryDto,
    val equipment: List<EquipmentDto>?,
    val inspections: List<InspectionDto>?,
    val deficiencies: List<DeficiencyDto>?
)
