/*
 * Holds asset check data. Its property names are used unchanged as keys, so checked_by stays
 * snake_case.
 */
package com.torvanix.app.data.model

data class AssetCheckPayload(
    val date: String,
    val checked_by: String?,
    val checklist: Map<String, Boolean>,
    val pass: Boolean,
    val notes: String?
)
