/*
 * Room entity that stores one search query text with its searched_at timestamp in the
 * recent_searches table.
 */
package com.torvanix.app.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_searches")
data class RecentSearchEntity(
    @PrimaryKey val id: String,
    val query_text: String,
    val searched_at: Long
)
