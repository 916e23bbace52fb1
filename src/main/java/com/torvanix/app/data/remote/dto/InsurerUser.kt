/*
 * Plain immutable holder for a user's identity, role and insurer organization.
 */
package com.torvanix.app.data.remote.dto

data class InsurerUser(
    val userId: Int,
    val email: String,
    val name: String,
    val role: String,
    val orgName: String,
    val insurerOrgId: Int,
)
