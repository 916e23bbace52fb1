/*
 * Outcome of an NFIRS submission: a success flag, plus an acceptance id and error messages that
 * default to null.
 */
package com.torvanix.app.data.model

import com.google.gson.annotations.SerializedName

data class NfirsSubmissionResult(
    val success: Boolean,
    @SerializedName("state_acceptance_id") val stateAcceptanceId: String? = null,
    val errors: List<String>? = null,
)
