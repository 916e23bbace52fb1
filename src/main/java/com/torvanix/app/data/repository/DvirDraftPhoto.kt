/*
 * A photo on a draft item: its URL, with an optional caption and capture time.
 */
package com.torvanix.app.data.repository

data class DvirDraftPhoto(
    val url: String,
    val caption: String? = null,
    val capturedAt: String? = null,
)
