/*
 * Turns an object into a JSON string through JsonUtil.toJson2.
 */
package com.payment.util

import com.s.dt.JsonUtil

object ObjectFormatter {
    @JvmStatic
    fun format(any: Any?): String = JsonUtil.toJson2(any)
}
