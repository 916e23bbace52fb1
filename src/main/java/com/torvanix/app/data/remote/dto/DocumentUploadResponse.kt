/*
 * Reports an upload result: success defaults to false, and document is the returned
 * DocumentListItem or null.
 */
package com.torvanix.app.data.remote.dto

data class DocumentUploadResponse(val success: Boolean = false, val document: DocumentListItem? = null)
