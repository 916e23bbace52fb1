/*
 * Returns JsonUtil.toJson2's text for any value under the name toJson.
 */
package com.gardatia.format

import com.s.dt.JsonUtil

object JsonFormatter {
    @JvmStatic
    fun toJson(any: Any?): String = JsonUtil.toJson2(any)
}
