/*
 * One snapshot of the emergency response screen: loading flag, pre-incident plan, building name
 * and error text.
 */
package com.torvanix.app.ui.viewmodels.ahj

import com.torvanix.app.data.local.entity.PreIncidentPlanEntity

data class EmergencyResponseUiState(
    val loading: Boolean = false,
    val plan: PreIncidentPlanEntity? = null,
    val buildingName: String? = null,
    val error: String? = null
)
