/*
 * One page of customers plus pagination; an absent list stays empty.
 */
package com.torvanix.app.data.remote.dto

data class CustomersPageResponse(
    val customers: List<CustomerDto> = emptyList(),
    val pagination: CustomersPagination? = null
)
