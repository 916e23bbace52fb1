package com.s.reader;

import com.s.dq.ByteSource;

import java.util.Arrays;

/**
 * What the card answered to one command: its data and the status word (ISO 7816-4). A response
 * is successful when the status word is 9000.
 */
public final class CardResponse {
    private final byte[] bytes;

    /** @param bytes the response as received: data followed by the two status word bytes; null when the card did not answer */
    public CardResponse(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean isSuccessful() {
        return bytes != null && bytes.length >= 2
                && bytes[bytes.length - 2] == (byte) 0x90 && bytes[bytes.length - 1] == 0x00;
    }

    /** The response data without the status word; empty when there is none. */
    public byte[] getData() {
        return bytes == null || bytes.length < 2 ? new byte[0] : Arrays.copyOfRange(bytes, 0, bytes.length - 2);
    }

    public byte[] getPayload() {
        return getData();
    }

    public ByteSource payload() {
        return this::getData;
    }

    public CardResponse response() {
        return this;
    }

    /** The response as received, with its status word; null when the card did not answer. */
    public byte[] getBytes() {
        return bytes;
    }
}
