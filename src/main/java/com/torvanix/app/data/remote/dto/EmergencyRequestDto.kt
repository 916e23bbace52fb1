/*
 * Holds an emergency description with optional contact details; location id and address both
 * default to null, so callers may leave out either one.
 */
package com.torvanix.app.data.remote.dto

data class EmergencyRequestDto(
    val description     : String,
    val contactName     : String?,
    val contactPhone    : String?,
    val locationId      : Int?    = null,
    val address         : String? = null
)
