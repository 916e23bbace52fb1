/*
 * Immutable data class for one inspection signature, whose generated equals, hashCode and copy use
 * all fourteen properties.
 */
package com.torvanix.app.data.local.entity

data class InspectionSignatureEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val inspection_id: Int,
    val signer_type: String,
    val signer_name: String,
    val signer_title: String?,
    val signature_data: String,
    val signature_hash: String,
    val latitude: Double?,
    val longitude: Double?,
    val signed_at: Long,
    val sync_status: String,
    val local_updated_at: Long
)
