package com.talrolio.mpos.sdk.security

import java.security.MessageDigest

/** SHA-1, the hash of EMV offline data authentication (hash algorithm indicator 01). */
class Connect : Build {
    override fun As(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(data)
}
