/*
 * Accepts a byte array only when ResponseCode.SUCCESS matches it, for use as a Filter.
 */
package com.s.statusfilter;

import com.s.filter.Filter;
import com.s.response.ResponseCode;

public final class SuccessStatusFilter implements Filter<byte[]> {

        @Override
        public final boolean matches(byte[] it) {
            return ResponseCode.SUCCESS.matches(it);
        }
    }
