package com.pos.state

/** The static data to authenticate, as one pipeline step assembles it for a later one. */
class StaticDataHolder {
    var data: ByteArray? = null
}
