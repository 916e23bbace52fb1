/*
 * Result of a magic-link send, with optional message and error text.
 */
package com.torvanix.app.data.model

data class MagicLinkSendResponse(
    val success: Boolean = true,
    val message: String? = null,
    val error: String? = null
)
