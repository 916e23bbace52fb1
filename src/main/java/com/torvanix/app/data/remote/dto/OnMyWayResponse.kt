/*
 * On-my-way result: success defaults to false, and message and sid are optional.
 */
package com.torvanix.app.data.remote.dto

data class OnMyWayResponse(
    val success: Boolean = false,
    val message: String? = null,
    val sid: String? = null
)
