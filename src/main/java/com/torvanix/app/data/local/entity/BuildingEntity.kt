package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A building known to the portal, the parent row of customer_buildings.building_id.
 */
@Entity(tableName = "buildings")
data class BuildingEntity(
    @PrimaryKey val id: Int
)
