/*
 * Wraps the price-book item list, which is empty by default.
 */
package com.torvanix.app.data.remote.dto

data class PriceBookResponse(
    val items: List<PriceBookItemDto> = emptyList(),
)
