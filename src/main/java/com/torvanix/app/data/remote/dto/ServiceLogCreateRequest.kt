/*
 * Builds the request body for creating a service log entry; Gson maps each camelCase property to
 * the snake_case JSON key in its annotation, while manufacturer, model and notes keep their own
 * names.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only the first five fields are required; unitType falls back to "extinguisher", the four
 * replacement flags to false, and every other field to null, so callers set just what a service
 * covered.
 */
data class ServiceLogCreateRequest(
    @SerializedName("serial_number")    val serialNumber: String,
    @SerializedName("service_date")     val serviceDate: String,
    @SerializedName("service_type")     val serviceType: String,
    @SerializedName("work_performed")   val workPerformed: String,
    @SerializedName("service_result")   val serviceResult: String,

    @SerializedName("unit_type")        val unitType: String = "extinguisher",
    val manufacturer: String? = null,
    val model: String? = null,
    @SerializedName("agent_type")       val agentType: String? = null,
    @SerializedName("size_label")       val sizeLabel: String? = null,
    @SerializedName("tag_number")       val tagNumber: String? = null,
    @SerializedName("customer_id")      val customerId: String? = null,

    @SerializedName("condition_found")  val conditionFound: String? = null,
    @SerializedName("parts_replaced")   val partsReplaced: String? = null,
    @SerializedName("agent_replaced")   val agentReplaced: Boolean = false,
    @SerializedName("new_seals_installed") val newSealsInstalled: Boolean = false,
    @SerializedName("new_label_installed") val newLabelInstalled: Boolean = false,
    @SerializedName("collar_replaced")  val collarReplaced: Boolean = false,

    @SerializedName("hydro_test_date")  val hydroTestDate: String? = null,
    @SerializedName("hydro_test_pressure") val hydroTestPressure: Double? = null,
    @SerializedName("hydro_result")     val hydroResult: String? = null,

    @SerializedName("condemned_reason") val condemnedReason: String? = null,
    val notes: String? = null,
)
