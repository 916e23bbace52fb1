/*
 * Wraps a JSON object whose evidence key holds EvidenceItemDto entries, with an empty list as the
 * default.
 */
package com.torvanix.app.data.model

data class EvidenceResponse(
    val evidence: List<EvidenceItemDto> = emptyList(),
)
