/*
 * Room row for the "customers" table, keyed by a caller-supplied string id; only id and
 * businessName must be given, while every other column defaults to null, zero or false.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null syncedAt simply leaves that column empty, and equipmentCount is an independently stored
 * number that nothing here derives from other rows.
 */
@Entity(tableName = "customers")
data class CustomerEntity(
    @PrimaryKey val id: String,
    val businessName: String,
    val contactName: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val phone: String? = null,
    val email: String? = null,
    val notes: String? = null,
    val equipmentCount: Int = 0,
    val taxExempt: Boolean = false,
    val syncedAt: Long? = null
)
