/*
 * Pairs a month label with its inspection count for the volume series.
 */
package com.torvanix.app.data.remote.dto

data class InspectionVolumePoint(
    val month: String,
    val count: Int
)
