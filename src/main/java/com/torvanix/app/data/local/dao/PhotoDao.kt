/*
 * Declares the photo storage operations: upserting rows, observing an inspection's photos as a
 * Flow, looking up, updating upload status, and deleting by id.
 */
package com.torvanix.app.data.local.dao

import com.torvanix.app.data.local.entity.PhotoEntity

import kotlinx.coroutines.flow.Flow

interface PhotoDao {
    suspend fun upsert(row: PhotoEntity)

    fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<PhotoEntity>>

    suspend fun findById(id: String): PhotoEntity?

    suspend fun updateUpload(id: String, status: String, s3Key: String?, updatedAt: Long)

    suspend fun delete(id: String)
}
