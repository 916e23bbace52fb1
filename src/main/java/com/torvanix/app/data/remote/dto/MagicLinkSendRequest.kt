/*
 * Request body for sending a magic link to an email, with an optional portal.
 */
package com.torvanix.app.data.remote.dto

data class MagicLinkSendRequest(
    val email: String,
    val portal: String? = null,
)
