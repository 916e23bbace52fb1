// Stand-in for the payment terminal SDK's ActivateReaderResponse (not in the tree, not served): what the backend
// answers to a reader activation, read from its JSON.
package com.stripe.terminal.api

import com.google.gson.annotations.SerializedName

data class ActivateReaderResponse(
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("reader_id") val readerId: String?,
    @SerializedName("location") val location: ApiLocation?,
    @SerializedName("canonical_reader_version") val canonicalReaderVersion: String?,
    @SerializedName("sdk_rpc_session_token") val sdkRpcSessionToken: String?,
)
