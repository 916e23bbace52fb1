package com.torvanix.app.glasses.provider

import android.content.Context
import android.net.Uri
import android.util.Log

private const val TAG = "MockMetaSetup"

/**
 * MockDeviceKit setup helper for testing without physical devices.
 *
 * MockDeviceKit is not available in this build, so every operation only logs.
 */
class MockMetaSetup(private val context: Context) {

    /**
     * Always false in this build, matching setupMockDevice, which never pairs a device.
     */
    val hasMockDevice: Boolean
        get() = false

    /**
     * Sets up a mock device with common configuration.
     *
     * Always returns false, since MockDeviceKit is unavailable.
     */
    fun setupMockDevice(): Boolean {
        Log.w(TAG, "MockDeviceKit not available in this build; skipping mock pairing")
        return false
    }

    /**
     * Ignores the requested camera feed video file.
     */
    fun setCameraFeed(videoUri: Uri) {
        // The URI is only written to the log; nothing is read from it.
        Log.w(TAG, "MockDeviceKit not available; ignoring camera feed: $videoUri")
    }

    /**
     * Ignores the requested captured image for photo capture testing.
     */
    fun setCapturedImage(imageUri: Uri) {
        Log.w(TAG, "MockDeviceKit not available; ignoring captured image: $imageUri")
    }

    /**
     * Mock device cleanup; a no-op in this build.
     */
    fun teardown() {
        // Can be called without a prior setup, or repeatedly; it only logs.
        Log.i(TAG, "Mock teardown no-op")
    }
}
