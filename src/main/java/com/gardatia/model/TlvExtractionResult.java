package com.gardatia.model;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;

/**
 * The card's offline data authentication objects as the ODA key checks read them: the issuer and
 * ICC key objects, the CA public key the terminal holds for the card, the card's account data and
 * the card identifier the merchant's data storage expects.
 */
public final class TlvExtractionResult {
    public final Tlv issuerPkCertificate;
    public final Tlv issuerPkRemainder;
    public final Tlv issuerPkExponent;
    public final Tlv iccPkCertificate;
    public final Tlv iccPkExponent;
    public final TerminalCAPublicKey caPublicKey;
    public final byte[] accountData;
    public final byte[] expectedIdentifier;

    public TlvExtractionResult(Tlv issuerPkCertificate, Tlv issuerPkRemainder, Tlv issuerPkExponent, Tlv iccPkCertificate,
                               Tlv iccPkExponent, TerminalCAPublicKey caPublicKey, byte[] accountData, byte[] expectedIdentifier) {
        this.issuerPkCertificate = issuerPkCertificate;
        this.issuerPkRemainder = issuerPkRemainder;
        this.issuerPkExponent = issuerPkExponent;
        this.iccPkCertificate = iccPkCertificate;
        this.iccPkExponent = iccPkExponent;
        this.caPublicKey = caPublicKey;
        this.accountData = accountData;
        this.expectedIdentifier = expectedIdentifier;
    }
}
