/*
 * Request body carrying the single tech_id used to assign a job.
 */
package com.torvanix.app.data.model

data class JobAssignPayload(
    val tech_id: Int
)
