/*
 * Holds one portal document record as parsed by Gson, with SerializedName mapping snake_case JSON
 * keys onto Kotlin properties.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Building, uploader, notes, s3 URL and sharing level are nullable with null defaults, while id,
 * name, type and upload date are required.
 */
data class PortalDocumentDto(
    val id: Int,
    @SerializedName("building_id") val buildingId: Int? = null,
    @SerializedName("document_name") val documentName: String,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("upload_date") val uploadDate: Long,
    @SerializedName("uploaded_by") val uploadedBy: String? = null,
    val notes: String? = null,
    @SerializedName("s3_url") val s3Url: String? = null,
    @SerializedName("sharing_level") val sharingLevel: String? = null
)
