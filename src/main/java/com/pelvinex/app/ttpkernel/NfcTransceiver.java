package com.pelvinex.app.ttpkernel;

/** The card link the caller hands to ContactlessKernel.performTransaction: presence and APDU exchange. */
public interface NfcTransceiver {
    boolean isCardPresent();

    /** Sends a command APDU and returns the card's response, status word last. */
    byte[] transceive(byte[] command) throws Exception;
}
