/*
 * Carries an accept-or-reject answer, with an optional chosen option and notes.
 */
package com.torvanix.app.data.remote.dto

data class ProposalResponseDto(
    val accepted: Boolean,
    val selectedOptionId: Int? = null,
    val notes: String? = null,
)
