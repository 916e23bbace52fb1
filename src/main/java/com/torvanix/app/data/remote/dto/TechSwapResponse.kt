/*
 * Swap result; success is false unless the server sets it.
 */
package com.torvanix.app.data.remote.dto

/**
 * swap holds the untyped JSON object, so Gson reads any numbers in it as Double.
 */
data class TechSwapResponse(
    val success: Boolean = false,
    val error: String? = null,
    val swap: Map<String, Any>? = null,
)
