/*
 * Body holding only plan data; with no SerializedName, the property name plan_data is used as the
 * JSON key.
 */
package com.torvanix.app.data.model

data class PreIncidentPlanPayload(
    val plan_data: Map<String, Any>
)
