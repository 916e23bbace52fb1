package com.torvanix.app.data.remote.dto

/**
 * Inventory list response.
 */
data class CompanyInventoryResponse(
    val items: List<InventoryItemDto> = emptyList(),
    val total: Int = 0,
    val page: Int = 1,
    val limit: Int = 50,
    val categories: List<String> = emptyList(),
)
