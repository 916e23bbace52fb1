// Stand-in for the payment terminal SDK's tone emitter contract (not in the tree, not served):
// the member that the audio tones library implements.
package com.stripe.hardware.audio

import com.stripe.hardware.status.AudioAlertType

/** Plays the tone that tells the cardholder how a tap went. */
interface EmvAudioToneEmitter {
    fun emitAudioTone(audioAlertType: AudioAlertType)
}
