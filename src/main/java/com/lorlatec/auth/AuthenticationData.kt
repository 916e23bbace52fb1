package com.lorlatec.auth

/** The offline data authentication input, under the name the signature verification stage reads it by. */
typealias AuthenticationData = com.s.ch.OfflineDataAuthenticationData

/** Recovered signed data as the terminal checks its frame. */
typealias CertificateData = com.gardatia.model.FramedResponse
