/*
 * Packs a note, with an optional asset and GPS coordinates, into an observation request for the
 * workspace repository and reports only success or failure.
 */
package com.torvanix.app.domain.usecase

import com.torvanix.app.data.model.ObservationRequest
import com.torvanix.app.data.repository.InspectionWorkspaceRepository
import javax.inject.Inject

class RecordNoteUseCase @Inject constructor(
    private val repo: InspectionWorkspaceRepository,
) {
    /**
     * Latitude and longitude are passed on separately, so either may be null on its own; map
     * discards the success value.
     */
    suspend operator fun invoke(
        inspectionId: Long,
        assetId: Long?,
        body: String,
        lat: Double?,
        lng: Double?,
    ): Result<Unit> =
        repo.recordObservation(
            inspectionId,
            ObservationRequest(
                assetId = assetId,
                body = body,
                gpsLatitude = lat,
                gpsLongitude = lng,
            ),
        ).map { }
}
