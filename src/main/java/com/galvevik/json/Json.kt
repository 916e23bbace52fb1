/*
 * Passes any value, null included, to JsonUtil.toJson2 and returns its text.
 */
package com.galvevik.json

import com.s.dt.JsonUtil

object Json {
    @JvmStatic
    fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
}
