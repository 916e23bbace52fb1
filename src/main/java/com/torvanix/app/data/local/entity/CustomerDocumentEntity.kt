/*
 * Defines the Room table customer_documents, recording each document's name, type, sharing level
 * and upload date, where its file lives locally or by storage key, and separate upload and sync
 * states.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a building sets building_id to null (SET_NULL), so the document stays but loses its
 * building link, while user_id must match an existing UserEntity localId.
 */
@Entity(
    tableName = "customer_documents",
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["localId"], childColumns = ["user_id"]),
        ForeignKey(entity = CustomerBuildingEntity::class, parentColumns = ["id"], childColumns = ["building_id"], onDelete = ForeignKey.SET_NULL)
    ],
    indices = [Index(value = ["document_type"]), Index(value = ["upload_date"]), Index(value = ["sync_status"])]
)
data class CustomerDocumentEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val user_id: Int,
    val building_id: Int?,
    val document_name: String,
    val document_type: String,
    val local_file_path: String?,
    val s3_key: String?,
    val sharing_level: String,
    val upload_date: Long,
    val uploaded_by: Int?,
    val notes: String?,
    val upload_status: String,
    val sync_status: String,
    val local_updated_at: Long
)
