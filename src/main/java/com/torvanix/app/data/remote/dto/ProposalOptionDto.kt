/*
 * Describes one selectable proposal option with its name, description and price.
 */
package com.torvanix.app.data.remote.dto

data class ProposalOptionDto(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Double = 0.0,
)
