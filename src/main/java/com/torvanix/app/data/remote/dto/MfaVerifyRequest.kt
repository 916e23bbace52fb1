/*
 * Pairs a submitted code with the challengeId it answers, for MFA verification.
 */
package com.torvanix.app.data.remote.dto

data class MfaVerifyRequest(
    val challengeId: String,
    val code: String
)
