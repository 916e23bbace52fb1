/*
 * Outcome of a signature submission: a success flag plus an optional signature ID, s3Key and error
 * message.
 */
package com.torvanix.app.data.model

data class SignatureResponse(
    val success: Boolean = false,
    val signatureId: Long? = null,
    val s3Key: String? = null,
    val error: String? = null
)
