// Stand-in for the payment terminal SDK's alert types (not in the tree, not served): the two that
// the audio tones library maps to its tones.
package com.stripe.hardware.status

enum class AudioAlertType { SUCCESS, ALERT }
