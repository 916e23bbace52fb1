package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One item line of a DVIR submission.
 *
 *  - [itemId] — id of the checklist item.
 *  - [status] — result status wire value.
 *  - [severity] — optional severity wire value.
 *  - [unsafe] — optional explicit unsafe flag.
 *  - [notes] — optional inspector notes.
 *  - [photos] — optional photo references.
 */
data class DvirItemSubmission(
  @SerializedName("item_id")
  val itemId: String,
  @SerializedName("status")
  val status: String,
  @SerializedName("severity")
  val severity: String? = null,
  @SerializedName("unsafe")
  val unsafe: Boolean? = null,
  @SerializedName("notes")
  val notes: String? = null,
  @SerializedName("photos")
  val photos: List<DvirItemPhoto>? = null,
)
