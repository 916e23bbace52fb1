/*
 * Points to captured media by a URI string; mediaType defaults to "photo" and source to "unknown".
 */
package com.torvanix.app.ui.screens.glasses

data class CapturedMediaItem(
    val uri: String,
    val mediaType: String = "photo",
    val source: String = "unknown",
)
