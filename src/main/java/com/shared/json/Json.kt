package com.shared.json

import com.s.dt.JsonUtil

/** The JSON form of an object. */
fun toJson2(any: Any?): String = JsonUtil.toJson2(any)
