package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A signed-in portal user, the parent row that customer buildings, contractors and documents point
 * at through their user_id.
 */
@Entity(tableName = "users", indices = [Index(value = ["localId"], unique = true)])
data class UserEntity(
    @PrimaryKey val id: Int,
    val localId: Int
)
