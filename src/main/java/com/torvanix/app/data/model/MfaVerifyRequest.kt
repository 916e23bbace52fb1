/*
 * Pairs an MFA token with a code; rememberDevice defaults to false.
 */
package com.torvanix.app.data.model

data class MfaVerifyRequest(
    val mfaToken: String,
    val code: String,
    val rememberDevice: Boolean = false
)
