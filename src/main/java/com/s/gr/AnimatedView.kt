package com.s.gr

import android.animation.ValueAnimator

/** A view that may run an animator of its own, cancelled when the view leaves the window. */
interface AnimatedView {
    var currentAnimator: ValueAnimator?

    fun cancelAnimation() {
        currentAnimator?.cancel()
        currentAnimator = null
    }
}
