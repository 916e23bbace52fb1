package com.torvanix.app.data.local.entity

/**
 * Equipment record, scoped by [customerId].
 */
data class EquipmentEntity(
    val id: Int,
    val customerId: String,
    val type: String,
    val manufacturer: String? = null,
    val model: String? = null,
    val serialNumber: String? = null,
    val location: String? = null,
    val barcode: String? = null,
    val notes: String? = null,
    val lastInspectionDate: String? = null,
    val nextDueDate: String? = null,
    val syncedAt: Long? = null,
)
