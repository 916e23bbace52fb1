package com.talrolio.mpos.sdk.core.exception

/** An error of the reader, carrying what caused it. */
open class MposException(cause: Throwable?) : Exception(cause)
