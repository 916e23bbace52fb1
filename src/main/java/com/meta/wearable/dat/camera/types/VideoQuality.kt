/*
 * Picks the frame width by height: LOW 72×128, MEDIUM 144×256, HIGH 288×512.
 */
package com.meta.wearable.dat.camera.types

public enum class VideoQuality {
  LOW,
  MEDIUM,
  HIGH,
}
