package com.s.gr

import android.content.res.ColorStateList
import android.widget.ImageView

object ImageViewTinting {
    /** Tints the image and its background; a null colour removes that layer's tint. */
    fun tint(imageView: ImageView, foreground: Int?, background: Int?) {
        imageView.imageTintList = foreground?.let(ColorStateList::valueOf)
        imageView.backgroundTintList = background?.let(ColorStateList::valueOf)
    }
}
