/*
 * Declares how pre-incident plans are stored and fetched: a replacing insert and a one-row lookup
 * keyed by tenant and building, which yields null when nothing matches.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.PreIncidentPlanEntity

@Dao
interface PreIncidentPlanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE) suspend fun upsert(row: PreIncidentPlanEntity)

    @Query("SELECT * FROM pre_incident_plans WHERE tenant_id = :tenantId AND building_id = :buildingId LIMIT 1")
    suspend fun findForBuilding(tenantId: Int, buildingId: Int): PreIncidentPlanEntity?
}
