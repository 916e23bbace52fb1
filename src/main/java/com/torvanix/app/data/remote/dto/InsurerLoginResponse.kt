/*
 * Pairs a login success flag with a user that may be null; neither field has a default.
 */
package com.torvanix.app.data.remote.dto

data class InsurerLoginResponse(
    val success: Boolean,
    val user: InsurerUser?
)
