package com.talrolio.mpos.sdk.security

/** The hash function offline data authentication uses; [As] hashes the data. */
interface Build {
    fun As(data: ByteArray): ByteArray
}
