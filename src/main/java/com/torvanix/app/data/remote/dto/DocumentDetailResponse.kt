/*
 * Wraps a single DocumentDetailDto under a document key, null when absent.
 */
package com.torvanix.app.data.remote.dto

data class DocumentDetailResponse(val document: DocumentDetailDto? = null)
