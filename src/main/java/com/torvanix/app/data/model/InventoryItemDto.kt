/*
 * Holds an inventory item read from JSON. Gson's SerializedName binds the snake_case keys to
 * camelCase properties. The sku may be null, and cost, supplier and location default to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class InventoryItemDto(
    val id: Int,
    @SerializedName("tenant_id") val tenantId: Int,
    val name: String,
    val sku: String?,
    @SerializedName("quantity_on_hand") val quantityOnHand: Int,

    @SerializedName("reorder_point") val reorderPoint: Int,

    @SerializedName("unit_cost") val unitCost: Double? = null,
    val supplier: String? = null,
    val location: String? = null
)
