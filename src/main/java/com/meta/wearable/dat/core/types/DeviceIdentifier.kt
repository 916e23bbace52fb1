package com.meta.wearable.dat.core.types

/** A unique identifier for a wearable device. */
data class DeviceIdentifier(private val raw: String = "meta_stub") {
  /**
   * Returns the raw value alone, not the generated data-class form.
   */
  override fun toString(): String = raw
}
