package com.torvanix.app.ui.screens.glasses

/** Inline permission explainer. */
private data class InlinePermissionBanner(
    val key: String,
    val title: String,
    val body: String
)
