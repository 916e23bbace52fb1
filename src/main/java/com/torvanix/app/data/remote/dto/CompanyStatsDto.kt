package com.torvanix.app.data.remote.dto

/**
 * Company stats response.
 *
 * Missing fields default to 0 or empty.
 */
data class CompanyStatsDto(
    val customers: Int = 0,
    val equipment: Int = 0,
    val inspectionsDue: Int = 0,
    val overdue: Int = 0,
    val compliant: Int = 0,
    val inspectionsThisMonth: Int = 0,
    val revenue: Double = 0.0,
    val activeStreams: Int = 0,
    val tenantId: Any? = null,
    val recentCustomers: List<RecentCustomerDto> = emptyList(),
    val todayAppointments: List<AppointmentDto> = emptyList(),
    val upcomingAppointments: List<AppointmentDto> = emptyList(),
)
