/*
 * Holds one locally stored inspection draft as a flat record, keeping nested data such as
 * checklist answers, photo keys, signatures and deficiencies as JSON text rather than typed
 * fields.
 */
package com.torvanix.app.data.local.entity

/**
 * As a data class, equality and copy cover every field, so drafts differing only in
 * local_updated_at are unequal; server_inspection_id may be null, so a draft can exist without a
 * server-side id.
 */
data class AhjInspectionDraftEntity(
    val id: String,
    val server_inspection_id: String?,
    val tenant_id: Int,
    val ahj_id: String?,
    val premises_id: String?,
    val premises_name: String?,
    val premises_address: String?,
    val inspection_type: String,
    val trigger_type: String,
    val complaint_reference: String?,
    val gps_lat: Double?,
    val gps_lng: Double?,
    val checklist_data_json: String,
    val photo_keys_json: String,
    val signatures_json: String?,
    val inspector_signature_url: String?,
    val occupant_signature_url: String?,
    val occupant_name: String?,
    val occupant_title: String?,
    val deficiencies_json: String,
    val violations_found: Int,
    val critical_violations: Int,
    val overall_result: String?,
    val notes: String?,
    val status: String,
    val created_offline: Boolean,
    val current_step: Int,
    val sync_status: String,
    val local_updated_at: Long
)
