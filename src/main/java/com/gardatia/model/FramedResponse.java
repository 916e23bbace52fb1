package com.gardatia.model;

/**
 * Data recovered from a certificate or signature with a public key (EMV Book 2): it is framed by
 * a header byte (6A) and a trailer byte (BC), and its format byte tells what was signed.
 */
public interface FramedResponse {
    byte[] getHeader();

    byte[] getFormat();

    byte[] getTrailer();
}
