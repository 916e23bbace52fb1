/*
 * A BufferedInputStream with mark turned off, plus a static counter that caches the process uid
 * between refreshes.
 */
package com.lorrivel.io;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class UidBufferedInputStream extends BufferedInputStream {

    public static int uid;
    public static int callCount;

    public UidBufferedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    // Refreshes the cached process uid only once every 8976643 calls.
    public static int nextUid() {
        // The remainder is taken before the increment, so the first call (count 0) fetches the uid
        // and the following 8976642 calls reuse it.
        int imod = callCount % 8976643;
        ++callCount;
        int tmp;
        if (imod != 0) {
            tmp = uid;
        } else {
            uid = android.os.Process.myUid();
            tmp = uid;
        }

        return tmp;
    }
}
