/*
 * Maps commission line items to a Room table named commissions, with an index on employee_id and a
 * unique index on the nullable server_id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Calculated commission line item.
 */
@Entity(
    tableName = "commissions",
    indices = [
        Index(value = ["employee_id"]),
        Index(value = ["server_id"], unique = true)
    ]
)
/**
 * Money and rate fields are Double, so stored values are binary floating point. The period bounds
 * are plain strings, and deficiency_id, proposal_id and invoice_id may each be null.
 */
data class CommissionEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val employee_id: Int,
    val period_start: String,
    val period_end: String,
    val commission_type: String,
    val base_amount: Double,
    val rate: Double,                 // Commission rate applied
    val earned_amount: Double,
    val status: String,
    val deficiency_id: Int?,
    val proposal_id: Int?,
    val invoice_id: Int?,
    val sync_status: String,
    val local_updated_at: Long
)
