package com.pelvinex.app.ttpkernel;

/** Version of this kernel wrapper, reported in the kernel data under tag DF02 (major, minor, patch). */
public final class Version {
    private Version() {
    }

    public static byte[] getVersion() {
        return new byte[]{1, 0, 0};
    }
}
