/*
 * Gives the rest of the app access to local inspection data by passing each call, unchanged, to a
 * single InspectionDao. The methods fall into four groups: inspections, their devices, their items
 * and their deficiencies. Reads come in two forms. Functions returning Flow give a stream that
 * observers can collect, while suspend functions return one snapshot and must run in a coroutine.
 * The repository keeps no state of its own, so any ordering needed between calls is left to
 * callers and the DAO.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.local.dao.InspectionDao
import com.torvanix.app.data.local.entity.DeficiencyEntity
import com.torvanix.app.data.local.entity.InspectionDeviceEntity
import com.torvanix.app.data.local.entity.InspectionEntity
import com.torvanix.app.data.local.entity.InspectionItemEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * One instance is shared across the injection graph, so every caller works through the same DAO
 * reference.
 */
@Singleton
class InspectionRepository @Inject constructor(
    private val inspectionDao: InspectionDao
) {

    // ── Inspection CRUD ─────────────────────────────────────────────────────

    fun getAllInspections(): Flow<List<InspectionEntity>> =
        inspectionDao.getAllInspections()

    /**
     * One-shot read with a nullable result; getInspectionByIdFlow below is the observing
     * counterpart for the same local key.
     */
    suspend fun getInspectionById(localId: Long): InspectionEntity? =
        inspectionDao.getInspectionById(localId)

    fun getInspectionByIdFlow(localId: Long): Flow<InspectionEntity?> =
        inspectionDao.getInspectionByIdFlow(localId)

    /**
     * Looks up by the server-side Int id rather than the local Long key, so code matching remote
     * records goes through this method.
     */
    suspend fun getInspectionByServerId(serverId: Int): InspectionEntity? =
        inspectionDao.getInspectionByServerId(serverId)

    suspend fun getPendingSyncInspections(): List<InspectionEntity> =
        inspectionDao.getPendingSyncInspections()

    /**
     * Unlike getPendingSyncInspections, this emits only a count and keeps emitting as the Flow
     * updates.
     */
    fun getPendingSyncCount(): Flow<Int> =
        inspectionDao.getPendingSyncCount()

    suspend fun getInProgressInspection(): InspectionEntity? =
        inspectionDao.getInProgressInspection()

    /**
     * Both arguments are forwarded unchanged, so the selection rule lives entirely in the DAO
     * query.
     */
    suspend fun getLatestCompletedInspectionForCustomer(customerId: String, excludeLocalId: Long): InspectionEntity? =
        inspectionDao.getLatestCompletedInspectionForCustomer(customerId, excludeLocalId)

    /**
     * startOfWeek is passed as-is, so the caller must supply a Long in whatever time base the DAO
     * compares against.
     */
    suspend fun getWeeklyCount(startOfWeek: Long): Int =
        inspectionDao.getWeeklyCount(startOfWeek)

    suspend fun createInspection(inspection: InspectionEntity): Long =
        inspectionDao.insertInspection(inspection)

    suspend fun updateInspection(inspection: InspectionEntity) =
        inspectionDao.updateInspection(inspection)

    suspend fun deleteInspection(inspection: InspectionEntity) =
        inspectionDao.deleteInspection(inspection)

    // ── InspectionDevice ─────────────────────────────────────────────────────

    fun getInspectionDevices(inspectionId: Long): Flow<List<InspectionDeviceEntity>> =
        inspectionDao.getInspectionDevices(inspectionId)

    /**
     * Sync here means a suspend snapshot instead of a Flow; the call still suspends rather than
     * blocking a thread.
     */
    suspend fun getInspectionDevicesSync(inspectionId: Long): List<InspectionDeviceEntity> =
        inspectionDao.getInspectionDevicesSync(inspectionId)

    suspend fun getInspectionDeviceById(deviceLocalId: Long): InspectionDeviceEntity? =
        inspectionDao.getInspectionDeviceById(deviceLocalId)

    suspend fun insertInspectionDevice(device: InspectionDeviceEntity): Long =
        inspectionDao.insertInspectionDevice(device)

    suspend fun updateInspectionDevice(device: InspectionDeviceEntity) =
        inspectionDao.updateInspectionDevice(device)

    suspend fun deleteInspectionDevice(device: InspectionDeviceEntity) =
        inspectionDao.deleteInspectionDevice(device)

    /**
     * Deletes by inspection id in one call, in contrast to deleteInspectionDevice, which takes a
     * single entity.
     */
    suspend fun deleteInspectionDevices(inspectionId: Long) =
        inspectionDao.deleteInspectionDevices(inspectionId)

    // ── InspectionItem ───────────────────────────────────────────────────────

    fun getInspectionItems(inspectionId: Long): Flow<List<InspectionItemEntity>> =
        inspectionDao.getInspectionItems(inspectionId)

    suspend fun getInspectionItemsSync(inspectionId: Long): List<InspectionItemEntity> =
        inspectionDao.getInspectionItemsSync(inspectionId)

    suspend fun insertInspectionItem(item: InspectionItemEntity): Long =
        inspectionDao.insertInspectionItem(item)

    suspend fun updateInspectionItem(item: InspectionItemEntity) =
        inspectionDao.updateInspectionItem(item)

    /**
     * Sends the whole list in one DAO call, unlike insertInspectionItem and updateInspectionItem,
     * which handle one entity each.
     */
    suspend fun upsertInspectionItems(items: List<InspectionItemEntity>) =
        inspectionDao.upsertInspectionItems(items)

    suspend fun deleteInspectionItems(inspectionId: Long) =
        inspectionDao.deleteInspectionItems(inspectionId)

    // ── Deficiency ───────────────────────────────────────────────────────────

    fun getDeficiencies(inspectionId: Long): Flow<List<DeficiencyEntity>> =
        inspectionDao.getDeficiencies(inspectionId)

    /**
     * Takes the same inspectionId as getDeficiencies; the two differ only in which DAO query they
     * call.
     */
    fun getDeficienciesOrdered(inspectionId: Long): Flow<List<DeficiencyEntity>> =
        inspectionDao.getDeficienciesOrdered(inspectionId)

    suspend fun getDeficienciesSync(inspectionId: Long): List<DeficiencyEntity> =
        inspectionDao.getDeficienciesSync(inspectionId)

    /**
     * Scoped by a device's local id rather than an inspection id.
     */
    suspend fun getDeficienciesForDeviceSync(deviceLocalId: Long): List<DeficiencyEntity> =
        inspectionDao.getDeficienciesForDeviceSync(deviceLocalId)

    /**
     * Takes no id, so this method does not narrow the count to one inspection or device.
     */
    suspend fun getOpenDeficiencyCount(): Int =
        inspectionDao.getOpenDeficiencyCount()

    suspend fun getDeficiencyById(deficiencyLocalId: Long): DeficiencyEntity? =
        inspectionDao.getDeficiencyById(deficiencyLocalId)

    suspend fun insertDeficiency(deficiency: DeficiencyEntity): Long =
        inspectionDao.insertDeficiency(deficiency)

    suspend fun updateDeficiency(deficiency: DeficiencyEntity) =
        inspectionDao.updateDeficiency(deficiency)

    suspend fun deleteDeficiency(deficiency: DeficiencyEntity) =
        inspectionDao.deleteDeficiency(deficiency)

    /**
     * retainIds is passed straight through, and the DAO query decides which of the device's
     * deficiencies are removed, including what happens with an empty list.
     */
    suspend fun deleteDeficienciesMissingFromDevice(deviceLocalId: Long, retainIds: List<Long>) =
        inspectionDao.deleteDeficienciesMissingFromDevice(deviceLocalId, retainIds)

    /**
     * Removes by device id in one call, so the entities do not need to be loaded first.
     */
    suspend fun deleteDeficienciesForDevice(deviceLocalId: Long) =
        inspectionDao.deleteDeficienciesForDevice(deviceLocalId)
}
