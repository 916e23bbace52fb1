package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

// ✅ portal data models
data class PortalDashboardDto(
    @SerializedName("buildings_count") val buildingsCount: Int? = 0,
    @SerializedName("compliance_pct") val compliancePct: Int? = 0,
    @SerializedName("open_deficiencies_life_safety") val openDeficienciesLifeSafety: Int? = 0,
    @SerializedName("open_deficiencies_critical") val openDeficienciesCritical: Int? = 0,
    @SerializedName("open_deficiencies_non_critical") val openDeficienciesNonCritical: Int? = 0,
    @SerializedName("unpaid_invoices_total") val unpaidInvoicesTotal: Double? = 0.0,
    @SerializedName("buildings") val buildings: List<PortalBuildingSummaryDto>? = null
)
