package com.s.dt;

public final class HexCodec {
    /**
     * byte[] 转换为 16 进制字符串
     * @return java.lang.String
     */
    public static final String toHexString(byte[] bytes) {
        // Capacity assumes two characters per byte, e.g. 3 bytes give 6 characters.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        int length = bytes.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            builder.append(ByteHex.toHex(b));
        }

        return builder.toString();
    }

    /**
     * 数字类型转换
     * @return int
     */
    public static final int decodeDigits(byte[] digits, int start, int end) {
        int result = 0;
        if(start <= end) {
            while (true){
                result = result * 10 + digits[start];
                if (start == end) {
                    return result;
                }
                start++;
            }
        }
        return result;
    }

    public static final byte[] splitNibbles(byte[] encoded) {
        byte[] result = new byte[encoded.length << 1];
        int index = 0;
        int length = encoded.length;
        for(int i = 0; i < length; ++i) {
            int encodedByte = encoded[i];
            int position = index++;
            // The mask with 15 drops the sign bits, so 0xF2 gives 15 and 2.
            result[position << 1] = (byte)(encodedByte >>> 4 & 15);
            result[(position << 1) + 1] = (byte)(encodedByte & 15);
        }

        return result;
    }

    /**
     * Each nibble counts as one decimal digit, e.g. {0x12, 0x34} gives 1234.
     */
    public static final long toLong(byte[] encoded) {
        long result = 0L;
        byte[] digits = splitNibbles(encoded);
        int length = digits.length;

        for(int i = 0; i < length; ++i) {
            result = result * 10L + digits[i];
        }

        return result;
    }

    /**
     * e.g. {0x12, 0x34} with 2 places gives 12.34.
     */
    public static final double toScaledDouble(byte[] encoded, int numDecimalPlaces) {
        return (double)toLong(encoded) / Math.pow(10.0D, numDecimalPlaces);
    }

    /** Same as toHexString: the upper-case hex text of the bytes. */
    public static final String encode(byte[] bytes) {
        return toHexString(bytes);
    }

    /** Same as toHexString: the upper-case hex text of the bytes. */
    public static final String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** The bytes read as text, as an application label or preferred name holds it. */
    public static final String toText(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** The bytes read as an unsigned big-endian number; only the last eight bytes count. */
    public static final long bytesToLong(byte[] bytes) {
        long result = 0L;
        for (byte b : bytes) {
            result = (result << 8) | (b & 0xFF);
        }
        return result;
    }

    /** A BCD amount with the given number of decimal places, e.g. {0x00, 0x12, 0x34} with 2 gives 12.34. */
    public static final double parseAmount(byte[] encoded, int numDecimalPlaces) {
        return toScaledDouble(encoded, numDecimalPlaces);
    }
}
