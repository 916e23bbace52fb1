/*
 * Paging metadata for a customer list response; nullable fields stay null when keys are absent.
 */
package com.torvanix.app.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CustomersPagination(
    val total: Int? = null,
    val page: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null,
    @SerializedName("total_pages") val totalPages: Int? = null
)
