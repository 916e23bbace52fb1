package com.gardatia.content

/** A card response's data, kept as the bytes it came in (SimpleResponseParser). */
class RawContent(val data: ByteArray)
