/*
 * Chat request body whose property names are already written in snake_case.
 */
package com.torvanix.app.data.model

data class MiloChatPayload(
    val message: String,
    val current_screen: String?,
    val current_record_id: String?,
    val current_role: String
)
