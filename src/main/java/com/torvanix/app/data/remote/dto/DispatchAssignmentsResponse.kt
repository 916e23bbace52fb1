/*
 * Groups assignments by technician, echoing the date and range strings.
 */
package com.torvanix.app.data.remote.dto

data class DispatchAssignmentsResponse(
    val date: String? = null,
    val range: String? = null,
    val technicians: List<DispatchTechnicianDto> = emptyList()
)
