/*
 * Holds a dispatch board's jobs, which are null when the JSON omits them.
 */
package com.torvanix.app.data.model

data class DispatchBoardDto(
    val jobs: List<DispatchJobDto>? = null
)
