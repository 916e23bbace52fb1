/*
 * Gson target for one work order status change: new status, from_status, the timestamp and at
 * strings, by and notes.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WorkOrderStatusEventDto(
    val id: Int? = null,
    val status: String? = null,
    @SerializedName("from_status") val fromStatus: String? = null,
    val timestamp: String? = null,
    val at: String? = null,
    val by: String? = null,
    val notes: String? = null
)
