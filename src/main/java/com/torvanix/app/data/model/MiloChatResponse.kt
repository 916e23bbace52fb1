/*
 * Chat reply text, plus an optional role that defaults to null.
 */
package com.torvanix.app.data.model

data class MiloChatResponse(
    val message: String,
    val assistant_role: String? = null
)
