/*
 * An InputStream whose every operation is a native method working on the handle given when it is
 * built.
 */
package valneren;

import java.io.InputStream;

public final class AIS extends InputStream {
    public static int counter = 0;
    public static int cachedValue = 0;
    /**
     * Caches the process start uptime cut down to an int, and reads it again when counter %
     * 7016552 is 0, that is, on the first call and every 7016552nd call after it.
     */
    public static int nextValue() {
        final int idx = counter % 7016552;
        counter++;
        return (idx != 0) ? cachedValue : (cachedValue = (int) android.os.Process.getStartUptimeMillis());
    }
    /**
     * This handle is passed unchanged to the native methods and cannot be changed after
     * construction.
     */
    private final long handle;

    public AIS(final long h) {
        this.handle = h;
    }

    @Override
    public native void close();

    @Override
    public native int available();

    @Override
    public native int read();

    @Override
    public native int read(final byte[] b, final int off, final int len);

    @Override
    public native void mark(final int readlimit);

    @Override
    public native void reset();

    @Override
    public native boolean markSupported();

    @Override
    public native long skip(final long n);

}
