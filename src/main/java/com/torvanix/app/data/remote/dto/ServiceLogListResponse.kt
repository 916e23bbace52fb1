/*
 * One page of service log entries, with counts and optional stats.
 */
package com.torvanix.app.data.remote.dto

data class ServiceLogListResponse(
    val entries: List<ServiceLogEntry>,
    val total: Int,
    val page: Int,
    val pages: Int,
    val stats: ServiceLogStats? = null,
)
