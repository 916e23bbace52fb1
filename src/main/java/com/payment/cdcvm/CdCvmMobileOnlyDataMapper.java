/*
 * Gathers the inputs for the mobile-only CVM decision from three sources into one
 * CdCvmMobileOnlyData. The confirmation-code results come from a byte structure stored in
 * processing data. The fallback permissions and CVM requirement come from CVM data and the
 * transaction qualifiers. The no-CVM-required capability comes from the terminal configuration.
 */
package com.payment.cdcvm;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.payment.flow.DataMapper;
import com.payment.flow.ProcessingContext;
import com.payment.transactiondata.CcvResultData;
import com.payment.transactiondata.CvmData;

public final class CdCvmMobileOnlyDataMapper implements DataMapper {
  @Override
  public final Object map(ProcessingContext s) {
    ProcessingData data = s.processingData();

    // The slot read through the burden must hold a CcvResultData, or this cast throws
    // ClassCastException.
    CcvResultData mobileData = (CcvResultData)
        data.burden.read(data, ProcessingData.Dashboard[8]);

    CvmData cvmData = s.processingData().Terminal();

    TerminalTransactionQualifiers transactionQualifiers = s.processingData().a();

    boolean ccvPerformed = mobileData.ccvPerformed;
    boolean ccvPerformedAndFailed = mobileData.ccvPerformedAndFailed;
    boolean cvmFallbackToSignatureAllowed = cvmData.isCvmFallbackToSignatureAllowed();
    boolean signatureSupported = transactionQualifiers.isSignatureSupported();
    boolean cvmFallbackToNoCvmAllowed = cvmData.isCvmFallbackToNoCvmAllowed();

    // Unlike the other flags, this one comes from static terminal capabilities rather than from
    // per-transaction processing data.
    boolean noCvmRequired = s.getConfig().getTerminalConfiguration()
        .getCapabilities().isNoCvmRequired();

    boolean cvmRequired = transactionQualifiers.isCvmRequired();

    // The arguments follow the constructor's order, with ccvPerformedAndFailed before
    // ccvPerformed.
    return new CdCvmMobileOnlyData(
        ccvPerformedAndFailed,
        ccvPerformed,
        cvmFallbackToSignatureAllowed,
        signatureSupported,
        cvmFallbackToNoCvmAllowed,
        noCvmRequired,
        cvmRequired
    );
  }
}
