/*
 * Request body that changes an item's stock by delta and records a reason.
 */
package com.torvanix.app.data.model

data class InventoryAdjustPayload(
    val delta: Int,
    val reason: String
)
