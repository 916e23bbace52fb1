/*
 * Summary of a created proposal: its id, proposal number, total and status.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CreateProposalResponse(
    val id: Int,
    @SerializedName("proposal_number") val proposalNumber: String,
    val total: Double,
    val status: String
)
