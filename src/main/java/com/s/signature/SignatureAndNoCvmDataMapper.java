/*
 * Builds a SignatureAndNoCvmData from per-transaction CVM data, the terminal transaction
 * qualifiers and the static terminal capabilities. No value is cached, so each call reflects the
 * context's current state.
 */
package com.s.signature;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.s.model.ByteInfo;
import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;
import com.payment.transactiondata.CvmData;

public final class SignatureAndNoCvmDataMapper implements DataMapper {
  @Override
  public final Object map(ProcessingContext s) {
    CvmData cvmData = s.processingData().Terminal();
    TerminalTransactionQualifiers transactionQualifiers = s.processingData().a();
    boolean signatureRequired = cvmData.isSignatureRequired();
    boolean signatureSupported = transactionQualifiers.isSignatureSupported();
    boolean cvmFallbackToSignatureAllowed = cvmData.isCvmFallbackToSignatureAllowed();
    // The constructor arguments are filled from these sources. cdCvmSupported comes from the
    // qualifiers, the no-CVM fallback from CVM data, and noCvmRequired from the terminal
    // capabilities. cdCvmPerformed is bit FIFTH of cvmStatusByte.
    return new SignatureAndNoCvmData(signatureRequired, signatureSupported, cvmFallbackToSignatureAllowed,
        transactionQualifiers.isConsumerDeviceCvmSupported(), cvmData.isCvmFallbackToNoCvmAllowed(),
        s.getConfig().getTerminalConfiguration().getCapabilities().isNoCvmRequired(),
        cvmData.cvmStatusByte.isSet(ByteInfo.Bit.FIFTH));
  }
}
