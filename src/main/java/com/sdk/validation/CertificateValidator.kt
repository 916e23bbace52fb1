package com.sdk.validation

import com.gardatia.model.FramedResponse
import com.gardatia.steps.RecoveredDataCheck

/**
 * Checks the frame of data recovered with a public key: header 6A, trailer BC and the signed data
 * format the terminal expects ([format]: 02 issuer key certificate, 04 ICC key certificate,
 * 05 signed dynamic application data).
 */
class CertificateValidator(format: Int) {
    private val check = RecoveredDataCheck(format.toByte())

    fun supports(data: FramedResponse): Boolean = check.matches(data)
}
