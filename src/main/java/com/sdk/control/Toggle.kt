package com.sdk.control

/** An on/off switch the contactless checks set (whether contactless is enabled for the card). */
class Toggle {
    var isOn: Boolean = true
        private set

    fun set(on: Boolean) {
        isOn = on
    }
}
