/*
 * Immutable data record of one employee expense with its amount, mileage and category; the receipt
 * can be held as a local file path, an S3 key, or neither.
 */
package com.torvanix.app.data.local.entity

data class ExpenseEntity(
    val id: String,
    val server_id: Int?,
    val tenant_id: Int,
    val employee_id: Int,
    val date: String,
    val category: String,
    val amount: Double,
    val description: String?,
    val receipt_local_path: String?,
    val receipt_s3_key: String?,
    val customer_id: String?,
    val job_type: String?,
    val mileage: Double,
    val upload_status: String,
    val sync_status: String,
    val local_updated_at: Long
)
