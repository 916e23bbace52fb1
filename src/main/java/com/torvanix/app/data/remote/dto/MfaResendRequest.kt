/*
 * Request body that asks for the code of the given challengeId to be sent again.
 */
package com.torvanix.app.data.remote.dto

data class MfaResendRequest(
    val challengeId: String
)
