package com.sdk.cryptogram;

/**
 * The Cryptogram Information Data (tag 9F27): bits 8 and 7 of its byte tell which cryptogram the
 * card generated, 00 an AAC (decline), 01 a TC (approve offline), 10 an ARQC (go online).
 */
public final class CryptogramInformation {
    public final boolean isAac;
    public final boolean isTc;
    public final boolean isArqc;

    public CryptogramInformation(byte cid) {
        int type = (cid & 0xC0) >> 6;
        this.isAac = type == 0;
        this.isTc = type == 1;
        this.isArqc = type == 2;
    }
}
