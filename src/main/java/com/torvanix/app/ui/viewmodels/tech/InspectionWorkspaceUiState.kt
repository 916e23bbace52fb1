/*
 * Bundles everything an inspection workspace screen shows into one value: the loaded route as
 * systems, standalone and flat asset lists, the chosen asset with its workspace, evidence and
 * completion review, plus busy flags, messages, and follow-up and capture choices.
 */
package com.torvanix.app.ui.viewmodels.tech

import com.torvanix.app.data.model.CompletionReviewResponse
import com.torvanix.app.data.model.EvidenceItemDto
import com.torvanix.app.data.model.FollowUpStatus
import com.torvanix.app.data.model.InspectionHeaderDto
import com.torvanix.app.data.model.RouteAssetDto
import com.torvanix.app.data.model.RouteSystemDto
import com.torvanix.app.data.model.WorkspaceAssetResponse

/**
 * Every property has a default, so a bare constructor call gives an idle state: inspectionId 0,
 * nothing loaded, empty lists, CONFIGURED sort and PHONE capture; since all properties are val,
 * changes go through copy().
 */
data class InspectionWorkspaceUiState(
    val inspectionId: Long = 0,
    val isLoading: Boolean = false,
    val header: InspectionHeaderDto? = null,
    val systems: List<RouteSystemDto> = emptyList(),
    val standaloneAssets: List<RouteAssetDto> = emptyList(),
    val flatAssets: List<RouteAssetDto> = emptyList(),
    val selectedAsset: RouteAssetDto? = null,
    val workspace: WorkspaceAssetResponse? = null,
    val evidence: List<EvidenceItemDto> = emptyList(),
    val completionReview: CompletionReviewResponse? = null,
    val sortMode: RouteSortMode = RouteSortMode.CONFIGURED,
    val error: String? = null,
    val mutating: Boolean = false,
    val completed: Boolean = false,
    val toast: String? = null,
    val uploadingPhoto: Boolean = false,
    val selectedFollowUpStatus: FollowUpStatus? = null,
    val followUpReason: String = "",
    val captureMode: WorkspaceCaptureMode = WorkspaceCaptureMode.PHONE,
    val showGlassesPane: Boolean = false,
)
