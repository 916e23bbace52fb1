/*
 * Wraps the photos list, which defaults to empty when the key is absent.
 */
package com.torvanix.app.data.remote.dto

data class InspectionPhotosResponse(
    val photos: List<InspectionPhotoDto> = emptyList()
)
