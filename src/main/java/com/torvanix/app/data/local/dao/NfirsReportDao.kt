/*
 * Room access to nfirs_reports: upsert replaces any conflicting row, observeAll streams one
 * tenant's reports with the most recently updated first, and findById fetches a single row.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torvanix.app.data.local.entity.NfirsReportEntity

import kotlinx.coroutines.flow.Flow

@Dao
public interface NfirsReportDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(row: NfirsReportEntity)

  @Query(value = """
      SELECT * FROM nfirs_reports
      WHERE tenant_id = :tenantId
      ORDER BY local_updated_at DESC
      """)
  public fun observeAll(tenantId: Int): Flow<List<NfirsReportEntity>>

  /**
   * Returns null when no report has this id.
   */
  @Query(value = "SELECT * FROM nfirs_reports WHERE id = :id")
  public suspend fun findById(id: String): NfirsReportEntity?
}
