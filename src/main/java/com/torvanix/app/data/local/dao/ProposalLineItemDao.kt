/*
 * Declares Room access to stored proposal line items. Each write replaces any row that conflicts
 * on a key, and each read streams one proposal's items in ascending sort_order, emitting again
 * whenever the table changes.
 */
package com.torvanix.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvanix.app.data.local.entity.ProposalLineItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProposalLineItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(row: ProposalLineItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(rows: List<ProposalLineItemEntity>)

    @Query("SELECT * FROM proposal_line_items WHERE proposal_local_id = :proposalId ORDER BY sort_order ASC")
    fun observeForProposal(proposalId: String): Flow<List<ProposalLineItemEntity>>
}
