/*
 * Declares Room access to certification rows: an insert that replaces any row with a conflicting
 * key, and a query streaming one tenant member's certifications as a Flow.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.CertificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
public interface CertificationDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(row: CertificationEntity)

  /**
   * Ordering compares expiration_date as stored text, ascending, so SQLite places rows with a NULL
   * expiration first.
   */
  @Query(value = "SELECT * FROM certifications WHERE tenant_id = :tenantId AND member_id = :memberId ORDER BY expiration_date ASC")
  public fun observeForMember(tenantId: Int, memberId: Int): Flow<List<CertificationEntity>>
}
