/*
 * Holds one search match: its display text and an optional navigation route.
 */
package com.torvanix.app.ui.viewmodels.shared

data class LocalSearchHit(
    val entityType: String,
    val id: String,
    val primary: String,
    val secondary: String?,
    val deepLinkRoute: String?
)
