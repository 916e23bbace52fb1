/*
 * One checked item in a draft: its status plus optional severity, unsafe flag, notes and photos.
 */
package com.torvanix.app.data.repository

data class DvirDraftItem(
    val itemId: String,
    val status: String,
    val severity: String? = null,
    val unsafe: Boolean? = null,
    val notes: String? = null,
    val photos: List<DvirDraftPhoto> = emptyList(),
)
