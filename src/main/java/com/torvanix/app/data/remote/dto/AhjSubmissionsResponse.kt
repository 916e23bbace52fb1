/*
 * Wraps a list of submission records, and the list is empty when none is supplied.
 */
package com.torvanix.app.data.remote.dto

data class AhjSubmissionsResponse(
    val submissions: List<AhjSubmissionDto> = emptyList()
)
