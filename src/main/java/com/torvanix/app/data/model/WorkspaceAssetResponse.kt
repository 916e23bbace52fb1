/*
 * Gson fills this from JSON as one asset's workspace, combining the asset with its inspection data
 * and captured media; the defaults stand in for keys the payload omits.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class WorkspaceAssetResponse(
    val asset: WorkspaceAssetDto? = null,
    val attributes: List<AssetAttributeDto> = emptyList(),
    val answers: List<InspectionAnswerDto> = emptyList(),
    val deficiencies: List<WorkspaceDeficiencyDto> = emptyList(),
    val checklist: ChecklistDto? = null,
    val lastAnswer: InspectionAnswerDto? = null,
    @SerializedName("assetPhotos") val assetPhotos: List<EvidencePhotoDto> = emptyList(),
    @SerializedName("assetObservations") val assetObservations: List<ObservationDto> = emptyList(),
    @SerializedName("assetRecordings") val assetRecordings: List<RecordingDto> = emptyList(),
)
