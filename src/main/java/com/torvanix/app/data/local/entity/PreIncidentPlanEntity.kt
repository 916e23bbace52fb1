/*
 * Immutable pre-incident plan that keeps its plan data as one JSON string, which this class never
 * parses.
 */
package com.torvanix.app.data.local.entity

/**
 * Each floor-plan field is nullable on its own.
 */
data class PreIncidentPlanEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val building_id: Int,
    val plan_data_json: String,
    val floor_plan_local_path: String?,
    val floor_plan_s3_key: String?,
    val last_updated_by: Int?,
    val sync_status: String,
    val local_updated_at: Long
)
