/*
 * Describes one submission tied to an inspection id, with nullable premises, status and timestamp
 * text fields.
 */
package com.torvanix.app.data.remote.dto

data class AhjSubmissionDto(
    val id: Int,
    val inspectionId: Int,
    val premisesName: String?,
    val premisesAddress: String?,
    val status: String?,
    val submittedAt: String?,
    val reviewedAt: String?
)
