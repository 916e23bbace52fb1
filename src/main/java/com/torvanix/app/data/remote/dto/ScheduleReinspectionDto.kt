package com.torvanix.app.data.remote.dto

// ==================== Reinspections ====================

data class ScheduleReinspectionDto(
    val inspectionId: Int,
    val premisesId: Int,
    val scheduledDate: String,
    val deficiencyIds: List<Int>
)
