// Stand-in for the payment terminal SDK's reader activation request (not in the tree, not served): what the
// backend is sent to activate a reader (the connection token authorises it).
package com.stripe.terminal.api

import com.google.gson.annotations.SerializedName

data class ActivateReaderRequest(
    @Transient val connectionToken: String,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("location") val locationId: String?,
    @SerializedName("device_info") val deviceInfo: String,
)
