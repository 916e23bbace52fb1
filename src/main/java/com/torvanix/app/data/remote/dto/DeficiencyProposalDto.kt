package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// ─── Deficiency Flow DTOs ───────────────────────────────────────────────────

data class DeficiencyProposalDto(
    val id: Int,
    @SerializedName("proposal_number") val proposalNumber: String? = null
)
