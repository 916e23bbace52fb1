/*
 * Wraps a single company contract; contract stays null when absent.
 */
package com.torvanix.app.data.remote.dto

data class CompanyContractDetailResponse(
    val contract: CompanyContractDto? = null
)
