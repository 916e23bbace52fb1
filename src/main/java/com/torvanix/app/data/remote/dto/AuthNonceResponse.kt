/*
 * Holds the single nonce string read from an authentication response.
 */
package com.torvanix.app.data.remote.dto

data class AuthNonceResponse(val nonce: String)
