/*
 * Room row for the "deficiencies" table, tied to an inspection through the required
 * localInspectionId. The local id of 0 lets Room assign the key on insert, while serverId stays
 * null until a value is supplied.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The createdAt and updatedAt defaults are read from the clock when the object is built, so copy()
 * keeps the old timestamps unless they are passed in; status and resolved are separate columns.
 */
@Entity(tableName = "deficiencies")
data class DeficiencyEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val serverId: Int? = null,
    val linkedDeficiencyId: Int? = null,
    val localInspectionId: Long,
    val deviceLocalId: Long? = null,
    val equipmentId: Int = 0,
    val equipmentLabel: String = "",
    val deficiencyType: String = "manual",
    val description: String,
    val nfpaCitation: String? = null,
    val severity: String = "minor",
    val correctiveAction: String? = null,
    val dueDate: String? = null,
    val status: String = "open",
    val resolved: Boolean = false,
    val resolutionNotes: String? = null,
    val resolutionPhotoUrl: String? = null,
    val photoCount: Int = 0,
    val syncedAt: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
