package com.s.command;

import com.s.bits.BitFlags;

/** Two bytes of flags that the card's responses set during a transaction, cleared by a reset step. */
public final class ResponseBuffers {
    public final BitFlags firstBuffer = new BitFlags(null, 1, null);
    public final BitFlags secondBuffer = new BitFlags(null, 1, null);
}
