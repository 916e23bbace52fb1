/*
 * Pairs an original text with its expanded form; both may be null.
 */
package com.torvanix.app.data.remote.dto

data class VoiceExpansionDto(
    val original: String? = null,
    val expanded: String? = null
)
