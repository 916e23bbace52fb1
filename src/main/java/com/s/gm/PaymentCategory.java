/*
 * Defines two payment categories, each fixed to an integer code that getCode returns.
 */
package com.s.gm;

public enum PaymentCategory {
    RECOMMENDED(0),
    OTHER(1);

    private final int code;

    PaymentCategory(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
