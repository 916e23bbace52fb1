/*
 * Wraps the technician loaner list; a missing loaners key leaves an empty list.
 */
package com.torvanix.app.data.remote.dto

data class TechLoanersResponse(
    val loaners: List<TechLoanerItem> = emptyList(),
)
