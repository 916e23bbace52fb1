/*
 * Carries a review decision: a status string plus optional notes, which default to null.
 */
package com.torvanix.app.data.model

data class SubmissionReviewPayload(
    val status: String,
    val notes: String? = null
)
