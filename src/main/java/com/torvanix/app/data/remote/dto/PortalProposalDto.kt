/*
 * Holds one proposal record with optional option entries; total defaults to 0.0.
 */
package com.torvanix.app.data.remote.dto

data class PortalProposalDto(
    val id: Int,
    val title: String?,
    val description: String?,
    val total: Double = 0.0,
    val status: String?,
    val createdAt: String?,
    val options: List<ProposalOptionDto>? = null
)
