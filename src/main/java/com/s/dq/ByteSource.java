/*
 * Declares a source that yields its content as bytes, with a nested helper that renders those
 * bytes as hex text through HexCodec.
 */
package com.s.dq;

public abstract interface ByteSource {
    public static final class HexFormatter
    {
        /**
         * ByteSource 转换为 HEX 字符串
         * @return java.lang.String
         */
        public static String toHexString(ByteSource byteSource) {
            return com.s.dt.HexCodec.toHexString(byteSource.toByteArray());
        }
    }

    public abstract byte[] toByteArray();

}
