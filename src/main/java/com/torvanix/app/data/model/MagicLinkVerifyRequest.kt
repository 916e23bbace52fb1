/*
 * Pairs an email with its received code; rememberMe defaults to false.
 */
package com.torvanix.app.data.model

data class MagicLinkVerifyRequest(
    val email: String,
    val code: String,
    val portal: String? = null,
    val rememberMe: Boolean = false
)
