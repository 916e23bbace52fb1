package com.meta.wearable.dat.core.types

/** Permissions used to gate wearable-related features. */
enum class Permission {
  /** Wearable camera permission. */
  CAMERA
}
