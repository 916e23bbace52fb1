/*
 * Holds one appointment parsed from JSON. SerializedName maps the snake_case keys, while city and
 * state match their property names directly.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Date and start time stay raw strings, and every field defaults to null.
 */
data class AppointmentDto(
    val id: Int? = null,
    @SerializedName("customer_name") val customerName: String? = null,
    @SerializedName("customer_phone") val customerPhone: String? = null,
    @SerializedName("service_type") val serviceType: String? = null,
    @SerializedName("scheduled_date") val scheduledDate: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null
)
