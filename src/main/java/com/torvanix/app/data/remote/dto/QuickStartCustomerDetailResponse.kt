/*
 * Bundles a customer with its service addresses and equipment; Gson reads the addresses from
 * either the serviceAddresses or the service_addresses key.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuickStartCustomerDetailResponse(
    val customer: CustomerDto? = null,
    @SerializedName(value = "serviceAddresses", alternate = ["service_addresses"])
    val serviceAddresses: List<QuickStartServiceAddressDto> = emptyList(),
    val equipment: List<QuickStartEquipmentDto> = emptyList(),
)
