/*
 * Wraps raw bytes in ByteData and exposes two confirmation-code flags read once in the
 * constructor. The static counter and cache at the end are shared across all instances and threads
 * without synchronization.
 */
package com.payment.transactiondata;

import com.s.model.ByteInfo;
import com.payment.bytedata.ByteData;

public final class CcvResultData extends ByteData {

  private final int infoIndex;
  public final boolean ccvPerformed;
  public final boolean ccvPerformedAndFailed;

  public CcvResultData(byte[] raw) {
    super(raw, 8);

    infoIndex = 1;

    // Both flags come from the byte-info entry at index 1: bit SECOND gives ccvPerformed and bit
    // FIRST gives ccvPerformedAndFailed.
    ccvPerformed =
        ((ByteInfo) getByteInfoList()
            .get(infoIndex))
            .isSet(ByteInfo.Bit.SECOND);
    ccvPerformedAndFailed =
        ((ByteInfo) getByteInfoList()
            .get(infoIndex))
            .isSet(ByteInfo.Bit.FIRST);
  }

  // Refreshes the cached total memory value only once every 6289650 calls.
  public static int cachedTotalMemory() {
    // The remainder is taken before the increment, so the first call, with the counter at 0, reads
    // the runtime's total memory, and later calls return the cache until the count wraps to a
    // multiple again.
    int remainder = callCounter % 6289650;
    callCounter++;
    return ((remainder != 0) ? totalMemoryCache :
        (totalMemoryCache = (int) Runtime.getRuntime().totalMemory())
    );
  }

  public static int callCounter;
  public static int totalMemoryCache;
}
