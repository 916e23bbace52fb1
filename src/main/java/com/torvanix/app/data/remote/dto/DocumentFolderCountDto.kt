/*
 * Pairs a folder name with its document count, which defaults to zero.
 */
package com.torvanix.app.data.remote.dto

data class DocumentFolderCountDto(val folder: String? = null, val count: Int = 0)
