package com.torvanix.app.ui.screens.glasses

/**
 * 15_000 ms is 15 seconds; the L suffix makes it a Long.
 */
private const val LIVE_FRAME_UPLOAD_INTERVAL_MS = 15_000L
