package com.s.dq;

public abstract interface HexSource
        extends com.s.api.Clearable, ByteSource {
    public static final class HexSourceUtil
    {
        /**
         * 转换为 HEX 字符串
         *
         * @return java.lang.String
         */
        public static String toHexString(HexSource hexSource) {
            // Delegates to ByteSource's formatter, so the hex always reflects toByteArray().
            return ByteSource.HexFormatter.toHexString(hexSource);
        }

        /** The same hex text, under the name the feature record uses. */
        public static String format(HexSource hexSource) {
            return toHexString(hexSource);
        }
    }
}
