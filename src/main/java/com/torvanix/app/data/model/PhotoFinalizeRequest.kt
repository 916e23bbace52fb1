/*
 * Builds the request that finalizes an uploaded photo by its s3Key, the only field without a
 * default. Action defaults to "finalize"; asset, photo type, file name, caption, coordinates and
 * GPS accuracy default to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class PhotoFinalizeRequest(
    @SerializedName("action")     val action: String          = "finalize",
    @SerializedName("s3Key")      val s3Key:  String,
    @SerializedName("assetId")    val assetId: Long?          = null,
    @SerializedName("photoType")  val photoType: String?      = null,
    @SerializedName("fileName")   val fileName: String?       = null,
    val caption: String?      = null,
    val latitude: Double?     = null,
    val longitude: Double?    = null,
    @SerializedName("gpsAccuracy") val gpsAccuracy: Double?   = null
)
