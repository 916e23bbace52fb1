/*
 * Holds one search response split into thirteen categories, each a nullable list of SearchHitDto.
 */
package com.torvanix.app.data.model

/**
 * Every category defaults to null, so callers must treat a null list the same as an empty one,
 * meaning no hits of that kind.
 */
data class SearchResultsDto(
    val customers: List<SearchHitDto>? = null,
    val buildings: List<SearchHitDto>? = null,
    val equipment: List<SearchHitDto>? = null,
    val inspections: List<SearchHitDto>? = null,
    val work_orders: List<SearchHitDto>? = null,
    val deficiencies: List<SearchHitDto>? = null,
    val invoices: List<SearchHitDto>? = null,
    val proposals: List<SearchHitDto>? = null,
    val hydrants: List<SearchHitDto>? = null,
    val submissions: List<SearchHitDto>? = null,
    val enforcement_cases: List<SearchHitDto>? = null,
    val employees: List<SearchHitDto>? = null,
    val crm_opportunities: List<SearchHitDto>? = null
)
