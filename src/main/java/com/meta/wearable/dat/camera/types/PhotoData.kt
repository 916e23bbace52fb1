package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

/**
 * Sealed, so a when over PhotoData can cover Bitmap and HEIC exhaustively.
 */
public sealed class PhotoData {
  /** Photo data as a decoded bitmap */
  public data class Bitmap(val bitmap: android.graphics.Bitmap) : PhotoData()

  /** Photo data as raw HEIC bytes */
  public data class HEIC(val data: ByteBuffer) : PhotoData()
}
