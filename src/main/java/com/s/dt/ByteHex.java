package com.s.dt;

import com.s.util.ByteConversionsKt;

/** Two upper-case hex digits of a byte, as HexCodec joins them. */
final class ByteHex {
    private ByteHex() {
    }

    static String toHex(byte b) {
        return ByteConversionsKt.toHexChars(b).toString();
    }
}
