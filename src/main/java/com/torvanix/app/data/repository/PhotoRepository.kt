/*
 * Exposes an inspection's photo rows from PhotoDao as a Flow and stores newly captured photos as
 * local rows. A new photo gets a "loc-" prefixed random UUID as its id, no server id and PENDING
 * in both status fields, and the built entity is returned to the caller once the upsert finishes.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.local.dao.PhotoDao
import com.torvanix.app.data.local.entity.PhotoEntity
import com.torvanix.app.data.sync.SyncManager
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/** Locally stored photo records for inspections. */
@Singleton
class PhotoRepository @Inject constructor(
    private val photoDao: PhotoDao,
    private val syncManager: SyncManager
) {
    fun observeForInspection(tenantId: Int, inspectionId: Int): Flow<List<PhotoEntity>> =
        photoDao.observeForInspection(tenantId, inspectionId)

    suspend fun addLocalPhoto(
        tenantId: Int,
        inspectionId: Int?,
        equipmentId: String?,
        photoType: String,
        localFilePath: String,
        latitude: Double?,
        longitude: Double?
    ): PhotoEntity {
        // The arguments are positional and must match PhotoEntity's constructor order, so adding a
        // field there shifts every later value here.
        val entity = PhotoEntity(
            "loc-${UUID.randomUUID()}",
            null,
            tenantId,
            inspectionId,
            equipmentId,
            photoType,
            localFilePath,
            null,
            latitude,
            longitude,
            now(),
            "PENDING",
            "PENDING",
            now()
        )
        photoDao.upsert(entity)
        return entity
    }

    suspend fun delete(id: String) = photoDao.delete(id)
}
