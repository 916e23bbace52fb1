package com.payment.verification

/** Verifies the signed dynamic application data with the retrieved ICC public key. */
internal typealias SdaVerificationStep = com.lorlatec.sda.StaticDataAuthenticationStage
