/*
 * Wraps the customers list; a missing key yields an empty list.
 */
package com.torvanix.app.data.remote.dto

data class CompanyCustomersResponse(
    val customers: List<CustomerDto> = emptyList()
)
