/*
 * Mutable holder for a byte array, starting empty rather than null.
 */
package com.s.ch;

public final class PayloadHolder {

    public byte[] bytes;

    public PayloadHolder() {
        this.bytes = new byte[0];
    }
}
