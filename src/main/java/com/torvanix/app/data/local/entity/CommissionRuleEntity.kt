/*
 * Maps commission rules to a Room table named commission_rules, with indexes on employee_id and on
 * server_id, where server_id is unique.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Commission rules, optionally tied to an employee.
 */
@Entity(
    tableName = "commission_rules",
    indices = [
        Index(value = ["employee_id"]),
        Index(value = ["server_id"], unique = true)
    ]
)
/**
 * A null employee_id is allowed, and Room stores is_override as an integer column holding 0 or 1.
 */
data class CommissionRuleEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val employee_id: Int?,
    val rule_type: String,
    val rate: Double,
    val is_override: Boolean,
    val sync_status: String,
    val local_updated_at: Long
)
