package com.sdk.parser

import com.lorlatec.fci.FileControlInfo
import com.s.api.Clearable

/** Reads a File Control Information template (the value of tag 6F), with its proprietary template. */
interface TemplateParser<T : Clearable> {
    fun parseTemplate(value: ByteArray): FileControlInfo<T>
}
