/*
 * Shift trade record holding only its id and status string.
 */
package com.torvanix.app.data.model

data class ShiftTradeDto(val id: Int, val status: String)
