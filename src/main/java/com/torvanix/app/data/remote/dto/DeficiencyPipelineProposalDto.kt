/*
 * Identifies a proposal in a deficiency's pipeline by id, nullable proposal_number and status.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyPipelineProposalDto(
    val id: Int,
    @SerializedName("proposal_number") val proposalNumber: String? = null,
    val status: String? = null
)
