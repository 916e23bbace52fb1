/*
 * Request body pairing an email with its magic-link code, portal optional.
 */
package com.torvanix.app.data.remote.dto

data class MagicLinkVerifyRequest(
    val email: String,
    val code: String,
    val portal: String? = null
)
