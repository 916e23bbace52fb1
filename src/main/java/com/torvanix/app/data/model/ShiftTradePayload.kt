/*
 * Asks to trade shifts between two members, with dates kept as strings.
 */
package com.torvanix.app.data.model

data class ShiftTradePayload(
    val from_member_id: Int,
    val to_member_id: Int,
    val from_date: String,
    val to_date: String
)
