/*
 * Groups commission history rows with totals; items default to empty.
 */
package com.torvanix.app.data.remote.dto

data class CommissionHistoryResponse(
    val items: List<CommissionHistoryItemDto> = emptyList(),
    val totals: CommissionTotalsDto? = null
)
