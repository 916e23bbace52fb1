/*
 * Room queries for inspections and the rows attached to them: devices, items and deficiencies,
 * plus a few counts. Methods that return Flow emit again whenever their tables change, while the
 * suspend ones, several of them ending in Sync, read a single snapshot. Child rows are found by
 * inspection_local_id, and deficiencies also by inspection_device_id, so callers pass local ids;
 * only getInspectionByServerId looks up by server id.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torvanix.app.data.local.entity.DeficiencyEntity
import com.torvanix.app.data.local.entity.InspectionDeviceEntity
import com.torvanix.app.data.local.entity.InspectionEntity
import com.torvanix.app.data.local.entity.InspectionItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface InspectionDao {
    /**
     * Newest first by created_at.
     */
    @Query("SELECT * FROM inspections ORDER BY created_at DESC")
    fun getAllInspections(): Flow<List<InspectionEntity>>

    @Query("SELECT * FROM inspections WHERE local_id = :localId")
    suspend fun getInspectionById(localId: Long): InspectionEntity?

    @Query("SELECT * FROM inspections WHERE server_id = :serverId LIMIT 1")
    suspend fun getInspectionByServerId(serverId: Int): InspectionEntity?

    @Query("SELECT * FROM inspections WHERE local_id = :localId")
    fun getInspectionByIdFlow(localId: Long): Flow<InspectionEntity?>

    /**
     * Returns the customer's most recently completed inspection with status 'gesperrt', skipping
     * the row whose local_id is excludeLocalId. Rows with a NULL completed_at sort last under
     * DESC.
     */
    @Query("SELECT * FROM inspections WHERE customer_id = :customerId AND status = 'gesperrt' AND local_id != :excludeLocalId ORDER BY completed_at DESC LIMIT 1")
    suspend fun getLatestCompletedInspectionForCustomer(customerId: String, excludeLocalId: Long): InspectionEntity?

    @Query("SELECT * FROM inspections WHERE status = 'in_progress' ORDER BY updated_at DESC LIMIT 1")
    suspend fun getInProgressInspection(): InspectionEntity?

    @Query("SELECT * FROM inspections WHERE sync_status = 'pending' OR sync_status = 'failed' ORDER BY updated_at ASC")
    suspend fun getPendingSyncInspections(): List<InspectionEntity>

    /**
     * Live count of the same pending or failed rows that getPendingSyncInspections lists, oldest
     * updated_at first.
     */
    @Query("SELECT COUNT(*) FROM inspections WHERE sync_status = 'pending' OR sync_status = 'failed'")
    fun getPendingSyncCount(): Flow<Int>

    /**
     * startOfWeek is compared with created_at as a raw Long, so it must use the same time unit and
     * epoch as the stored values.
     */
    @Query("SELECT COUNT(*) FROM inspections WHERE created_at >= :startOfWeek")
    suspend fun getWeeklyCount(startOfWeek: Long): Int

    /**
     * Counts open deficiencies across every inspection, not just one.
     */
    @Query("SELECT COUNT(*) FROM deficiencies WHERE status = 'offen'")
    suspend fun getOpenDeficiencyCount(): Int

    /**
     * The default conflict strategy aborts on a key clash. The return value is the new row's
     * rowid.
     */
    @Insert
    suspend fun insertInspection(inspection: InspectionEntity): Long

    @Update
    suspend fun updateInspection(inspection: InspectionEntity)

    @Delete
    suspend fun deleteInspection(inspection: InspectionEntity)

    // Devices
    @Query("SELECT * FROM inspection_devices WHERE inspection_local_id = :inspectionId ORDER BY sort_order ASC")
    fun getInspectionDevices(inspectionId: Long): Flow<List<InspectionDeviceEntity>>

    @Query("SELECT * FROM inspection_devices WHERE inspection_local_id = :inspectionId ORDER BY sort_order ASC")
    suspend fun getInspectionDevicesSync(inspectionId: Long): List<InspectionDeviceEntity>

    @Query("SELECT * FROM inspection_devices WHERE local_id = :deviceLocalId LIMIT 1")
    suspend fun getInspectionDeviceById(deviceLocalId: Long): InspectionDeviceEntity?

    @Insert
    suspend fun insertInspectionDevice(device: InspectionDeviceEntity): Long

    @Update
    suspend fun updateInspectionDevice(device: InspectionDeviceEntity)

    @Delete
    suspend fun deleteInspectionDevice(device: InspectionDeviceEntity)

    /**
     * Removes all devices of one inspection. This query does not touch deficiencies tied to those
     * devices.
     */
    @Query("DELETE FROM inspection_devices WHERE inspection_local_id = :inspectionId")
    suspend fun deleteInspectionDevices(inspectionId: Long)

    @Query("DELETE FROM inspection_items WHERE inspection_local_id = :inspectionId")
    suspend fun deleteInspectionItems(inspectionId: Long)

    /**
     * Orders by category ascending, then by position within each category.
     */
    @Query("SELECT * FROM inspection_items WHERE inspection_local_id = :inspectionId ORDER BY category, position ASC")
    fun getInspectionItems(inspectionId: Long): Flow<List<InspectionItemEntity>>

    /**
     * Unlike the Flow version, this returns items in no defined order.
     */
    @Query("SELECT * FROM inspection_items WHERE inspection_local_id = :inspectionId")
    suspend fun getInspectionItemsSync(inspectionId: Long): List<InspectionItemEntity>

    @Insert
    suspend fun insertInspectionItem(item: InspectionItemEntity): Long

    @Update
    suspend fun updateInspectionItem(item: InspectionItemEntity)

    @Query("SELECT * FROM deficiencies WHERE inspection_local_id = :inspectionId ORDER BY created_at DESC")
    fun getDeficiencies(inspectionId: Long): Flow<List<DeficiencyEntity>>

    /**
     * Sorts by status text, then by severity with 'a' first, 'b' second and any other value, NULL
     * included, last, then oldest first.
     */
    @Query("SELECT * FROM deficiencies WHERE inspection_local_id = :inspectionId ORDER BY status ASC, CASE severity WHEN 'a' THEN 0 WHEN 'b' THEN 1 ELSE 2 END ASC, created_at ASC")
    fun getDeficienciesOrdered(inspectionId: Long): Flow<List<DeficiencyEntity>>

    @Query("SELECT * FROM deficiencies WHERE inspection_local_id = :inspectionId ORDER BY created_at DESC")
    suspend fun getDeficienciesSync(inspectionId: Long): List<DeficiencyEntity>

    @Query("SELECT * FROM deficiencies WHERE local_id = :deficiencyLocalId")
    suspend fun getDeficiencyById(deficiencyLocalId: Long): DeficiencyEntity?

    @Query("SELECT * FROM deficiencies WHERE inspection_device_id = :deviceLocalId ORDER BY created_at DESC")
    suspend fun getDeficienciesForDeviceSync(deviceLocalId: Long): List<DeficiencyEntity>

    @Insert
    suspend fun insertDeficiency(deficiency: DeficiencyEntity): Long

    @Update
    suspend fun updateDeficiency(deficiency: DeficiencyEntity)

    @Delete
    suspend fun deleteDeficiency(deficiency: DeficiencyEntity)

    /**
     * Deletes every deficiency of the device, whatever its server_id.
     */
    @Query("DELETE FROM deficiencies WHERE inspection_device_id = :deviceLocalId")
    suspend fun deleteDeficienciesForDevice(deviceLocalId: Long)

    /**
     * Keeps the device's deficiencies whose server_id is in retainIds and deletes the rest. For
     * example, retainIds [3, 7] keeps server ids 3 and 7 and removes 5. When the list is
     * non-empty, rows with a NULL server_id are kept, because NULL NOT IN yields NULL.
     */
    @Query("DELETE FROM deficiencies WHERE inspection_device_id = :deviceLocalId AND server_id NOT IN (:retainIds)")
    suspend fun deleteDeficienciesMissingFromDevice(deviceLocalId: Long, retainIds: List<Long>)

    /**
     * REPLACE swaps in the whole incoming row on a key conflict instead of merging fields, so
     * every column takes the incoming entity's value.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun upsertInspections(inspections: List<InspectionEntity>)

    /**
     * Items follow the same replace-on-conflict rule.
     */
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun upsertInspectionItems(items: List<InspectionItemEntity>)
}
