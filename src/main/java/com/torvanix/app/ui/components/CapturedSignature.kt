package com.torvanix.app.ui.components

/**
 * A captured signature: who signed, in what role, and the image as base64 PNG.
 */
data class CapturedSignature(
    val signerName: String,
    val signerTitle: String?,
    val base64Png: String
)
