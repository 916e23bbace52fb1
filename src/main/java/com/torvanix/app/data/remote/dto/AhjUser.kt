/*
 * Describes a user linked to one AHJ; only title and badgeNumber may be null.
 */
package com.torvanix.app.data.remote.dto

data class AhjUser(
    val id: Int,
    val email: String,
    val name: String,
    val title: String?,
    val role: String,
    val ahjId: Int,
    val ahjName: String,
    val badgeNumber: String?
)
