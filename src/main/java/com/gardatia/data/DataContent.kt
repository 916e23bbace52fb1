package com.gardatia.data

/** A card response's data, kept as the bytes it came in (DataResponseParser). */
class DataContent(val data: ByteArray)
