/*
 * Holds seven cardholder-verification flags as one immutable value, with field-by-field equality,
 * hashing and a readable dump. CdCvmMobileOnlyDataMapper builds it from the processing context.
 * The confirmation-code, signature and fallback handlers then read it back through mappedData() to
 * choose an outcome. Nothing can change a field after construction, so one instance can be shared
 * by every handler in the chain.
 */
package com.payment.cdcvm;

public final class CdCvmMobileOnlyData {
  public final boolean ccvPerformedAndFailed;
  public final boolean ccvPerformed;
  public final boolean cvmFallbackToSignatureAllowed;
  public final boolean signatureSupported;
  public final boolean cvmFallbackToNoCvmAllowed;
  public final boolean noCvmRequired;
  public final boolean cvmRequired;

  /**
   * The first two parameters are the failed flag and then the performed flag, an order that
   * differs from most callers' intuition. Because all seven parameters are boolean, swapping two
   * of them still compiles and silently changes the CVM decision.
   */
  public CdCvmMobileOnlyData(boolean ccvPerformedAndFailed, boolean ccvPerformed, boolean cvmFallbackToSignatureAllowed, boolean signatureSupported, boolean cvmFallbackToNoCvmAllowed, boolean noCvmRequired, boolean cvmRequired) {
    this.ccvPerformedAndFailed = ccvPerformedAndFailed;
    this.ccvPerformed = ccvPerformed;
    this.cvmFallbackToSignatureAllowed = cvmFallbackToSignatureAllowed;
    this.signatureSupported = signatureSupported;
    this.cvmFallbackToNoCvmAllowed = cvmFallbackToNoCvmAllowed;
    this.noCvmRequired = noCvmRequired;
    this.cvmRequired = cvmRequired;
  }

  /**
   * Creates an instance with every flag false, which equals any other all-false instance.
   */
  private CdCvmMobileOnlyData() {
    this(false, false, false, false, false, false, false);
  }

  @Override
  public final boolean equals(Object p0) {
    // The same reference returns true at once. Otherwise the object must be this exact class and
    // match all seven flags, and any mismatch or a null argument falls through to false.
    if (this != p0) {
      if (p0 instanceof CdCvmMobileOnlyData) {
        if (this.ccvPerformedAndFailed == ((CdCvmMobileOnlyData) p0).ccvPerformedAndFailed) {
          if (this.ccvPerformed == ((CdCvmMobileOnlyData) p0).ccvPerformed) {
            if (this.cvmFallbackToSignatureAllowed == ((CdCvmMobileOnlyData) p0).cvmFallbackToSignatureAllowed) {
              if (this.signatureSupported == ((CdCvmMobileOnlyData) p0).signatureSupported) {
                if (this.cvmFallbackToNoCvmAllowed == ((CdCvmMobileOnlyData) p0).cvmFallbackToNoCvmAllowed) {
                  if (this.noCvmRequired == ((CdCvmMobileOnlyData) p0).noCvmRequired) {
                    if (this.cvmRequired == ((CdCvmMobileOnlyData) p0).cvmRequired) {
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
    // Each flag adds 0 or 1 after a multiplication by 31. All false gives 0 and all true gives 1,
    // 32, 993, 30784, 954305, 29583456 and finally 917087137, so the value stays below the int
    // limit and cannot overflow.
    int result = (this.ccvPerformedAndFailed) ? 1 : 0;
    result = result * 31 + ((this.ccvPerformed) ? 1 : 0);
    result = result * 31 + ((this.cvmFallbackToSignatureAllowed) ? 1 : 0);
    result = result * 31 + ((this.signatureSupported) ? 1 : 0);
    result = result * 31 + ((this.cvmFallbackToNoCvmAllowed) ? 1 : 0);
    result = result * 31 + ((this.noCvmRequired) ? 1 : 0);
    result = result * 31 + ((this.cvmRequired) ? 1 : 0);
    return (result);
  }

  @Override
  public final String toString() {
    // The labels carry an "is" prefix that the field names lack, so log searches must use the
    // labels shown here.
    return ("CdCvmMobileOnlyData(isCcvPerformedAndFailed=" + this.ccvPerformedAndFailed + ", isCcvPerformed=" + this.ccvPerformed + ", isCvmFallbackToSignatureAllowed=" + this.cvmFallbackToSignatureAllowed + ", isSignatureSupported=" + this.signatureSupported + ", isCvmFallbackToNoCvmAllowed=" + this.cvmFallbackToNoCvmAllowed + ", isNoCvmRequired=" + this.noCvmRequired + ", isCvmRequired=" + this.cvmRequired + ")");
  }
}
