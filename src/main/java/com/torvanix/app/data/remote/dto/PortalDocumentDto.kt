/*
 * Portal document entry: id is non-null, every other field nullable.
 */
package com.torvanix.app.data.remote.dto

data class PortalDocumentDto(
    val id: Int,
    val name: String?,
    val type: String?,
    val url: String?,
    val uploadedAt: String?
)
