/*
 * Models one expense record, mapping employee_id to employeeId; only description is optional,
 * defaulting to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class ExpenseDto(
    val id: Int,
    @SerializedName("employee_id") val employeeId: Int,
    val date: String,
    val category: String,
    val amount: Double,
    val description: String? = null,
)
