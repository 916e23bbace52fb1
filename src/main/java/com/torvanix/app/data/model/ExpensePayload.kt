/*
 * Holds one expense entry, where only date, category and amount need values and mileage defaults
 * to zero.
 */
package com.torvanix.app.data.model

data class ExpensePayload(
    val date: String,
    val category: String,
    val amount: Double,
    val description: String? = null,
    val customer_id: String? = null,
    val job_type: String? = null,
    val mileage: Double = 0.0,
    val receipt_local_path: String? = null
)
