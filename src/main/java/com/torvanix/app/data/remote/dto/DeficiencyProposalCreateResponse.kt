/*
 * Pairs the created proposal with a server message, read from JSON keys proposal and message;
 * either may be null.
 */
package com.torvanix.app.data.remote.dto

data class DeficiencyProposalCreateResponse(
    val proposal: DeficiencyProposalDto? = null,
    val message: String? = null
)
