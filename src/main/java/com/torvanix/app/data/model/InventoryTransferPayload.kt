/*
 * Request body that moves a quantity of one item between two named locations.
 */
package com.torvanix.app.data.model

data class InventoryTransferPayload(
    val item_id: Int,
    val quantity: Int,
    val from: String,
    val to: String
)
