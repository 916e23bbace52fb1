/*
 * Pairs an employee id with optional, loosely typed rules and history lists, each a list of
 * string-keyed maps.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class EmployeeCommissionDto(
    @SerializedName("employee_id") val employeeId: Int,
    val rules: List<Map<String, Any>>? = null,
    val history: List<Map<String, Any>>? = null
)
