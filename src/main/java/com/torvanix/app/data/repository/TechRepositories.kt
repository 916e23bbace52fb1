/*
 * Shared helpers for the tech repositories: a wall-clock timestamp, a parser from ISO-8601 instant
 * strings to epoch milliseconds, and a builder for an inspection completion payload whose fields
 * all default to empty or null.
 */
package com.torvanix.app.data.repository

import com.torvanix.app.data.model.DeficiencyCreatePayload
import com.torvanix.app.data.model.InspectionCompletePayload
import com.torvanix.app.data.model.InspectionCompletionSignaturesPayload
import java.time.Instant

private const val PENDING = "PENDING"
private const val SYNCED  = "SYNCED"

internal fun now(): Long = System.currentTimeMillis()

/**
 * Null, blank or unparseable input yields null instead of throwing, so callers can treat a bad
 * server timestamp as absent.
 */
internal fun parseServerInstant(value: String?): Long? {
    if (value.isNullOrBlank()) return null
    return runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
}

/**
 * Arguments are passed by position, so they must keep the order of InspectionCompletePayload's
 * constructor; swapping same-typed strings such as overallResult and overallNotes would still
 * compile.
 */
fun buildOfflineInspectionCompletePayload(
    equipment: List<String> = emptyList(),
    checklist: Map<String, String> = emptyMap(),
    deficiencies: List<DeficiencyCreatePayload> = emptyList(),
    signatures: InspectionCompletionSignaturesPayload = InspectionCompletionSignaturesPayload(),
    overallResult: String? = null,
    overallNotes: String? = null,
    followUpStatus: String? = null,
    followUpReason: String? = null,
    followUpDueAt: String? = null,
): InspectionCompletePayload = InspectionCompletePayload(
    equipment,
    checklist,
    deficiencies,
    signatures,
    overallResult,
    overallNotes,
    followUpStatus,
    followUpReason,
    followUpDueAt,
)
