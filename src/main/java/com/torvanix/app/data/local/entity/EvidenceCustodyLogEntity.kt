/*
 * Immutable data record of one evidence transfer from one person to another, linked to the
 * evidence item by its local string id.
 */
package com.torvanix.app.data.local.entity

data class EvidenceCustodyLogEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val evidence_local_id: String,
    val from_person: String,
    val to_person: String,
    val transfer_date: String,
    val purpose: String?,
    val signature_hash: String,
    val sync_status: String,
    val local_updated_at: Long
)
