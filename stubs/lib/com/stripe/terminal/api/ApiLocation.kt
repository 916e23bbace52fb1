// Stand-in for the payment terminal SDK's API location (not in the tree, not served): a location as the backend
// sends it.
package com.stripe.terminal.api

import com.google.gson.annotations.SerializedName

data class ApiLocation(
    @SerializedName("id") val id: String,
    @SerializedName("display_name") val displayName: String?,
)
