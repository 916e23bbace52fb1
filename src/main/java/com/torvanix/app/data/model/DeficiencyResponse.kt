/*
 * Wraps a deficiency call result: success flag, deficiency, or error message.
 */
package com.torvanix.app.data.model

data class DeficiencyResponse(
    val success: Boolean = false,
    val deficiency: WorkspaceDeficiencyDto? = null,
    val error: String? = null,
)
