/*
 * Room table that links one user to one building by integer ids and a relationship string, each
 * row keyed by its own string id.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Both foreign keys cascade, so deleting a UserEntity or BuildingEntity row also deletes every
 * link row whose user_id or building_id points at it.
 */
@Entity(
    tableName = "customer_buildings",
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["user_id"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = BuildingEntity::class, parentColumns = ["id"], childColumns = ["building_id"], onDelete = ForeignKey.CASCADE)
    ]
)
/**
 * The only unique key is id, so two rows may hold the same user and building pair.
 */
data class CustomerBuildingEntity(
    @PrimaryKey val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val user_id: Int,
    val building_id: Int,
    val relationship: String,
    val sync_status: String,
    val local_updated_at: Long
)
