/*
 * Body that asks for a magic-link email; portal may be left out.
 */
package com.torvanix.app.data.model

data class MagicLinkSendRequest(
    val email: String,
    val portal: String? = null
)
