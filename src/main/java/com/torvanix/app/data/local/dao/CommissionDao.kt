package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.torvanix.app.data.local.entity.CommissionEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO surface for the Commission entity (employee commission tracking).
 */
@Dao
public interface CommissionDao {

    /**
     * Insert or replace multiple rows at once.
     */
    @Upsert
    public suspend fun upsertAll(rows: List<CommissionEntity>)

    /**
     * Observe commissions for a tenant + period range.
     */
    @Query("""
        SELECT * FROM commissions
        WHERE tenant_id = :tenantId
        AND period_start >= :periodStart
        AND period_end <= :periodEnd
        ORDER BY period_start DESC, employee_id ASC
    """)
    /**
     * Only periods lying wholly inside the range match, so one that starts before periodStart or
     * ends after periodEnd is left out. The bounds compare as text, so dates need a sortable
     * format.
     */
    public fun observeForPeriod(
        tenantId: Int,
        periodStart: String,
        periodEnd: String,
    ): Flow<List<CommissionEntity>>

    /**
     * Observe a single employee's commission history across all
     * periods.
     */
    @Query("""
        SELECT * FROM commissions
        WHERE tenant_id = :tenantId
        AND employee_id = :employeeId
        ORDER BY period_start DESC
    """)
    public fun observeForEmployee(
        tenantId: Int,
        employeeId: Int,
    ): Flow<List<CommissionEntity>>
}
