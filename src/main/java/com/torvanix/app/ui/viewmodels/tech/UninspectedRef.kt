/*
 * Pairs an asset id and name with an optional reason.
 */
package com.torvanix.app.ui.viewmodels.tech

data class UninspectedRef(
    val assetId: Long,
    val name: String,
    val reason: String? = null
)
