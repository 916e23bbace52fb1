/*
 * Maps each certification row to a Room table named certifications, keyed by a string primary key.
 * It indexes member_id for lookups by member and makes server_id unique.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Individual certification records with expiration tracking.
 */
@Entity(
    tableName = "certifications",
    indices = [
        Index(value = ["member_id"]),
        Index(value = ["server_id"], unique = true)
    ]
)
/**
 * The unique index on the nullable server_id lets any number of rows hold NULL, since SQLite
 * treats NULLs as distinct, but rejects a second row with the same non-null value.
 */
data class CertificationEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val member_id: Int,
    val cert_name: String,
    val issue_date: String?,
    val expiration_date: String?,
    val issuing_authority: String?,
    val cert_number: String?,
    val status: String,
    val sync_status: String,
    val local_updated_at: Long
)
