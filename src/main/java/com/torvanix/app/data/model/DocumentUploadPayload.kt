/*
 * Holds a document upload's fields; only building_id, notes and local_file_path may be null.
 */
package com.torvanix.app.data.model

data class DocumentUploadPayload(
    val building_id:       Int?,
    val document_name:     String,
    val document_type:     String,
    val sharing_level:     String,
    val notes:             String?,
    val local_file_path:   String?
)
