/*
 * Reply to an MFA settings update that reports only whether the change succeeded.
 */
package com.torvanix.app.data.remote.dto

data class MfaSettingsUpdateResponse(
    val success: Boolean
)
