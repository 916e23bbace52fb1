/*
 * Carries DocumentListItem entries, per-folder counts and a total, defaulting to empty lists and
 * zero.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DocumentsListResponse(val documents: List<DocumentListItem> = emptyList(),
    @SerializedName("folderCounts") val folderCounts: List<DocumentFolderCountDto> = emptyList(),
    val total: Int = 0)
