/*
 * Defines the Room table of checklist results, each row tying one checklist item on one piece of
 * equipment to a parent inspection.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting an inspection row deletes its items too; an item whose localInspectionId matches no
 * inspection fails the foreign-key check on insert.
 */
@Entity(
    tableName = "inspection_items",
    foreignKeys = [ForeignKey(
        entity = InspectionEntity::class,
        parentColumns = ["localId"],
        childColumns = ["localInspectionId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Each new row's result starts as "pending".
 */
data class InspectionItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val localInspectionId: Long,                  // FK para InspectionEntity.localId
    val equipmentId: Int,
    val equipmentLabel: String,
    val checklistItemId: Int,
    val checklistItemDesc: String,
    val nfpaCode: String? = null,
    val result: String = "pending",
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis()
)
