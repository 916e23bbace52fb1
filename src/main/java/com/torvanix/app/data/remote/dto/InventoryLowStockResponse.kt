/*
 * Holds the low-stock alert items in one list, empty by default.
 */
package com.torvanix.app.data.remote.dto

data class InventoryLowStockResponse(
    val items: List<InventoryLowStockItemDto> = emptyList()
)
