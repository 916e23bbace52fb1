package com.gardatia.binary

import com.s.fields.ByteField

/** A bit-coded data element read from card bytes, padded to [size] bytes (usage control). */
open class ByteData(bytes: ByteArray?, size: Int) : ByteField(bytes, size)
