/*
 * Identifies a work order in a deficiency's pipeline by id, nullable work_order_number and status.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyPipelineWorkOrderDto(
    val id: Int,
    @SerializedName("work_order_number") val workOrderNumber: String? = null,
    val status: String? = null
)
