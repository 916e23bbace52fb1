/*
 * Carries the single secret string from a connection-token response.
 */
package com.torvanix.app.data.remote.dto

data class ConnectionTokenResponse(val secret: String)
