/*
 * Holds seven immutable flags for the signature and no-CVM decision, with field-by-field equality,
 * hashing and a string dump. SignatureAndNoCvmDataMapper is the code that fills it. Its fields
 * cover a different set from CdCvmMobileOnlyData: signature required, consumer-device CVM
 * supported, and performed in place of the confirmation-code results.
 */
package com.s.signature;

public final class SignatureAndNoCvmData {
  public final boolean signatureRequired;
  public final boolean signatureSupported;
  public final boolean cvmFallbackToSignatureAllowed;
  public final boolean cdCvmSupported;
  public final boolean cvmFallbackToNoCvmAllowed;
  public final boolean noCvmRequired;
  public final boolean cdCvmPerformed;

  /**
   * All seven parameters are boolean, so positional mistakes compile. The mapper passes them in
   * exactly this order.
   */
  public SignatureAndNoCvmData(boolean signatureRequired, boolean signatureSupported, boolean cvmFallbackToSignatureAllowed, boolean cdCvmSupported, boolean cvmFallbackToNoCvmAllowed, boolean noCvmRequired, boolean cdCvmPerformed) {
    this.signatureRequired = signatureRequired;
    this.signatureSupported = signatureSupported;
    this.cvmFallbackToSignatureAllowed = cvmFallbackToSignatureAllowed;
    this.cdCvmSupported = cdCvmSupported;
    this.cvmFallbackToNoCvmAllowed = cvmFallbackToNoCvmAllowed;
    this.noCvmRequired = noCvmRequired;
    this.cdCvmPerformed = cdCvmPerformed;
  }

  /**
   * Creates an instance with every flag false.
   */
  private SignatureAndNoCvmData() {
    this(false, false, false, false, false, false, false);
  }

  @Override
  public final boolean equals(Object p0) {
    // An identical reference is equal at once. Otherwise the argument must be this class with all
    // seven flags matching, and null or another type gives false.
    if (this != p0) {
      if (p0 instanceof SignatureAndNoCvmData) {
        if (this.signatureRequired == ((SignatureAndNoCvmData) p0).signatureRequired) {
          if (this.signatureSupported == ((SignatureAndNoCvmData) p0).signatureSupported) {
            if (this.cvmFallbackToSignatureAllowed == ((SignatureAndNoCvmData) p0).cvmFallbackToSignatureAllowed) {
              if (this.cdCvmSupported == ((SignatureAndNoCvmData) p0).cdCvmSupported) {
                if (this.cvmFallbackToNoCvmAllowed == ((SignatureAndNoCvmData) p0).cvmFallbackToNoCvmAllowed) {
                  if (this.noCvmRequired == ((SignatureAndNoCvmData) p0).noCvmRequired) {
                    if (this.cdCvmPerformed == ((SignatureAndNoCvmData) p0).cdCvmPerformed) {
                      return true;
                    }
                  }
                }
              }
            }
          }
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash folds 0 or 1 per flag with multiplier 31 in declaration order. All true gives
    // 917087137 and all false gives 0, so it never overflows.
    int result = (this.signatureRequired) ? 1 : 0;
    result = result * 31 + ((this.signatureSupported) ? 1 : 0);
    result = result * 31 + ((this.cvmFallbackToSignatureAllowed) ? 1 : 0);
    result = result * 31 + ((this.cdCvmSupported) ? 1 : 0);
    result = result * 31 + ((this.cvmFallbackToNoCvmAllowed) ? 1 : 0);
    result = result * 31 + ((this.noCvmRequired) ? 1 : 0);
    result = result * 31 + ((this.cdCvmPerformed) ? 1 : 0);
    return (result);
  }

  @Override
  public final String toString() {
    // The labels add an "is" prefix that the field names do not have.
    return ("SignatureAndNoCvmData(isSignatureRequired=" + this.signatureRequired + ", isSignatureSupported=" + this.signatureSupported + ", isCvmFallbackToSignatureAllowed=" + this.cvmFallbackToSignatureAllowed + ", isCdCvmSupported=" + this.cdCvmSupported + ", isCvmFallbackToNoCvmAllowed=" + this.cvmFallbackToNoCvmAllowed + ", isNoCvmRequired=" + this.noCvmRequired + ", isCdCvmPerformed=" + this.cdCvmPerformed + ")");
  }
}
