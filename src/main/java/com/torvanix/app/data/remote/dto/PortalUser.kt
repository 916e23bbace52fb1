/*
 * Portal account with customer details and agreement-signed flag, all non-null.
 */
package com.torvanix.app.data.remote.dto

data class PortalUser(
    val id: Int,
    val email: String,
    val customerId: String,
    val customerName: String,
    val hasSignedAgreement: Boolean
)
