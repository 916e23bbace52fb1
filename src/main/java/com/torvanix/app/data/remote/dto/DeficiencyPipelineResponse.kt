/*
 * Gathers a deficiency with the proposal, work order and invoice tied to it, plus a pipeline_stage
 * string; any part the JSON lacks is null.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeficiencyPipelineResponse(
    val deficiency: DeficiencyDetailDto? = null,
    val proposal: DeficiencyPipelineProposalDto? = null,
    @SerializedName("work_order") val workOrder: DeficiencyPipelineWorkOrderDto? = null,
    val invoice: DeficiencyPipelineInvoiceDto? = null,
    @SerializedName("pipeline_stage") val pipelineStage: String? = null
)
