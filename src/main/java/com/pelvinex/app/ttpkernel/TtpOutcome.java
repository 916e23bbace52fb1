package com.pelvinex.app.ttpkernel;

/** Final outcome of a tap-to-pay transaction, mapped from the thin client's final status. */
public enum TtpOutcome {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
