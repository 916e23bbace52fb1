/*
 * Wraps a byte array without copying it, so clear() wipes the very array the caller passed in.
 */
package com.s.ad;

import com.s.api.Clearable;
import com.sdk.util.TlvUtil;

public final class ClearableBytes implements Clearable {
    private final byte[] bytes;

    public ClearableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final void clear() {
        TlvUtil.wipe(this.bytes);
    }
}
