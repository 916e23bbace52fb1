package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.InspectionTemplateEntity

import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation of this interface from the annotations.
 */
@Dao
interface InspectionTemplateDao {

    /**
     * All templates, ordered:
     *  1. The generic `all` template appears first
     *  2. Then alphabetical by equipment_type
     *  3. Newest version first within a tie
     */
    @Query(
        """
        SELECT * FROM inspection_templates
         ORDER BY equipment_type = 'all' DESC,
                  equipment_type ASC,
                  version DESC
    """
    )
    /**
     * A worked order: all v2, all v1, extinguisher v3, sprinkler v1. The 'all' test yields 1 for
     * that row and 0 otherwise.
     */
    fun observeAll(): Flow<List<InspectionTemplateEntity>>

    /** Newest non-archived template for the given equipment type. */
    @Query(
        """
        SELECT * FROM inspection_templates
         WHERE equipment_type = :equipmentType
           AND is_archived = 0
         ORDER BY version DESC
         LIMIT 1
    """
    )
    /**
     * Returns null when every template for the type is archived or none exist.
     */
    suspend fun findForEquipmentType(equipmentType: String): InspectionTemplateEntity?

    @Query("SELECT COUNT(*) FROM inspection_templates")
    suspend fun count(): Int

    /** Bulk upsert; rows with an existing key are replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<InspectionTemplateEntity>)
}
