/*
 * Reports whether login succeeded, along with the user, which may be null.
 */
package com.torvanix.app.data.remote.dto

data class AhjLoginResponse(
    val success: Boolean,
    val user: AhjUser?
)
