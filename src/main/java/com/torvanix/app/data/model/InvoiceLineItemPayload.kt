/*
 * One invoice line's description, quantity and unit price, with snake_case field names and no
 * annotations.
 */
package com.torvanix.app.data.model

data class InvoiceLineItemPayload(
    val description: String,
    val quantity: Double,
    val unit_price: Double
)
