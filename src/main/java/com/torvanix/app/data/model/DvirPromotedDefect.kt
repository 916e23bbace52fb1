package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * One defect from the server's defect feed
 * (id, vehicle_id, source, category, item, description, severity, is_unsafe,
 * status, work_order_id, reported_at).
 */
data class DvirPromotedDefect(
  @SerializedName("id")
  val id: String,
  @SerializedName("vehicle_id")
  val vehicleId: Long,
  @SerializedName("source")
  val source: String?,
  @SerializedName("category")
  val category: String?,
  @SerializedName("item")
  val item: String?,
  @SerializedName("description")
  val description: String?,
  @SerializedName("severity")
  val severity: String,
  @SerializedName("is_unsafe")
  val isUnsafe: Boolean,
  @SerializedName("status")
  val status: String,
  @SerializedName("work_order_id")
  val workOrderId: Long?,
  @SerializedName("reported_at")
  val reportedAt: String?,
)
