package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

// ── Service Log entry ────────────────────────────────────────────────────────

data class ServiceLogEntry(
    val id: Int = 0,
    @SerializedName("tenant_id")              val tenantId: Int = 0,
    @SerializedName("logged_by_user_id")      val loggedByUserId: Int? = null,
    @SerializedName("logged_by_name")         val loggedByName: String? = null,
    @SerializedName("logged_at")              val loggedAt: String? = null,

    // Equipment reference
    @SerializedName("customer_id")            val customerId: String? = null,
    @SerializedName("customer_name")          val customerName: String? = null,
    @SerializedName("equipment_id")           val equipmentId: String? = null,

    // Equipment
    @SerializedName("serial_number")          val serialNumber: String = "",
    val manufacturer: String? = null,
    val model: String? = null,
    @SerializedName("manufacture_year")       val manufactureYear: Int? = null,
    @SerializedName("agent_type")             val agentType: String? = null,
    @SerializedName("size_lbs")               val sizeLbs: Double? = null,
    @SerializedName("size_label")             val sizeLabel: String? = null,
    @SerializedName("unit_type")              val unitType: String = "extinguisher",

    // Service details
    @SerializedName("service_date")           val serviceDate: String = "",
    @SerializedName("service_type")           val serviceType: String = "",

    // Inspection findings
    @SerializedName("condition_found")        val conditionFound: String? = null,
    @SerializedName("pressure_psi")           val pressurePsi: Double? = null,
    @SerializedName("weight_actual_lbs")      val weightActualLbs: Double? = null,
    @SerializedName("weight_gross_lbs")       val weightGrossLbs: Double? = null,

    // Work performed
    @SerializedName("work_performed")         val workPerformed: String = "",
    @SerializedName("parts_replaced")         val partsReplaced: String? = null,
    @SerializedName("agent_replaced")         val agentReplaced: Boolean = false,
    @SerializedName("agent_lbs_added")        val agentLbsAdded: Double? = null,
    @SerializedName("new_seals_installed")    val newSealsInstalled: Boolean = false,
    @SerializedName("new_label_installed")    val newLabelInstalled: Boolean = false,
    @SerializedName("collar_replaced")        val collarReplaced: Boolean = false,

    // Hydrostatic testing
    @SerializedName("hydro_test_date")        val hydroTestDate: String? = null,
    @SerializedName("hydro_test_pressure")    val hydroTestPressure: Double? = null,
    @SerializedName("hydro_reject_reason")    val hydroRejectReason: String? = null,
    @SerializedName("hydro_result")           val hydroResult: String? = null,
    @SerializedName("hydro_tester_cert")      val hydroTesterCert: String? = null,
    @SerializedName("next_hydro_due_year")    val nextHydroDueYear: Int? = null,

    // Result
    @SerializedName("service_result")         val serviceResult: String = "pass",
    @SerializedName("condemned_reason")       val condemnedReason: String? = null,
    @SerializedName("condemned_disposition")  val condemnedDisposition: String? = null,

    // Next due
    @SerializedName("next_service_due")       val nextServiceDue: String? = null,
    @SerializedName("next_service_type")      val nextServiceType: String? = null,

    // Tag
    @SerializedName("tag_number")             val tagNumber: String? = null,
    @SerializedName("tag_color")              val tagColor: String? = null,
    @SerializedName("nfpa_standard")          val nfpaStandard: String? = "NFPA 10",

    @SerializedName("photo_s3_key")           val photoS3Key: String? = null,
    val notes: String? = null,
    @SerializedName("created_at")             val createdAt: String? = null,
    @SerializedName("updated_at")             val updatedAt: String? = null,
)
