/*
 * Opportunity fields named in snake_case, which default serialization uses as keys unchanged; only
 * prospect_name, stage, estimated_value and probability are required.
 */
package com.torvanix.app.data.model

data class OpportunityPayload(
    val prospect_name: String,
    val company: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val source: String? = null,
    val stage: String,
    val estimated_value: Double,
    val probability: Int,
    val expected_close_date: String? = null
)
