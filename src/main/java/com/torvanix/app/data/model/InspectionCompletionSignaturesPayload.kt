/*
 * Holds the optional technician and customer signatures as nullable strings.
 */
package com.torvanix.app.data.model

data class InspectionCompletionSignaturesPayload(
    val technician: String? = null,
    val customer: String? = null
)
