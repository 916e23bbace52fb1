package com.torvanix.app.data.remote.dto

/**
 * Contracts defaults to an empty list, so a missing key yields no entries.
 */
data class CompanyContractsResponse(
    val contracts: List<CompanyContractDto> = emptyList()
)
