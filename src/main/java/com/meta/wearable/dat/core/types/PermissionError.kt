package com.meta.wearable.dat.core.types

import android.content.Context

/** Errors that can occur for permission requests. */
enum class PermissionError {
  /** No device is available. */
  NO_DEVICE,
  /** No connected device is available. */
  NO_DEVICE_WITH_CONNECTION,
  /** Unknown error. */
  UNKNOWN;

  /** A human-readable message for the error. */
  val message: String
    get() =
    when (this) {
            // Short label for each constant; the exhaustive when means adding a constant requires
            // a branch here.
            NO_DEVICE -> "No device"
            NO_DEVICE_WITH_CONNECTION -> "No connected device"
            UNKNOWN -> "Unknown error"
        }

  /** Android-friendly description suitable for direct UI display. */
  fun getLocalizedDescription(context: Context): String = when (this) {
        // The context is never read; each description is a fixed string.
        NO_DEVICE -> "No Meta wearable device is available."
        NO_DEVICE_WITH_CONNECTION -> "No connected Meta wearable device is available."
        UNKNOWN -> "Meta wearable permission is unavailable."
    }
}
