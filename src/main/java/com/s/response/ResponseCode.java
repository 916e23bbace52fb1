package com.s.response;

/** The status words a card response ends with (its last two bytes). */
public enum ResponseCode {
    SUCCESS(0x90, 0x00);

    private final byte sw1;
    private final byte sw2;

    ResponseCode(int sw1, int sw2) {
        this.sw1 = (byte) sw1;
        this.sw2 = (byte) sw2;
    }

    /** Whether {@code response} ends with this status word. */
    public boolean matches(byte[] response) {
        return response != null && response.length >= 2
                && response[response.length - 2] == sw1 && response[response.length - 1] == sw2;
    }
}
