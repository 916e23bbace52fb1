/*
 * One support message; JSON keys must match the property names, since none are renamed.
 */
package com.torvanix.app.data.remote.dto

data class SupportMessageDto(
    val sender: String,
    val message: String,
    val date: String,
)
