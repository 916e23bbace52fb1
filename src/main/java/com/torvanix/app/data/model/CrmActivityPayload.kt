/*
 * Request body for logging a CRM activity; the follow-up date is optional.
 */
package com.torvanix.app.data.model

data class CrmActivityPayload(
    val activity_type: String,
    val note: String,
    val follow_up_date: String? = null
)
