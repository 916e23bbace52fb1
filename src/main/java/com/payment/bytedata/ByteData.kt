package com.payment.bytedata

import com.s.fields.ByteField

/** A bit-coded data element read from card bytes, padded to [size] bytes (CCV results). */
open class ByteData(bytes: ByteArray?, size: Int) : ByteField(bytes, size)
