/*
 * Base for parsers that pull TLVs out of a response and pass nested template bytes to an optional
 * child parser. Subclasses implement only parse, which decode calls.
 */
package com.s.w

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

internal abstract class ResponseParser<Result, ChildResult>(
    private val parser: Parser<ChildResult>? = null
) : com.sdk.parser.NestedParser<Result> {

    abstract fun parse(value: ByteArray): Result

    override fun decode(value: ByteArray): Result = parse(value)

    protected fun findTag(tags: List<Tlv>, tag: String): Tlv = tags.findTlv(tag)

    protected fun parseNested(value: ByteArray): ChildResult? = parseChild(value)

    /**
     * Yields null when no child parser was supplied.
     */
    protected fun parseChild(value: ByteArray): ChildResult? {
        return parser?.decode(value)
    }

    protected companion object {
        // Falls back to an empty TLV carrying the requested tag
        fun List<Tlv>.findTlv(tag: String): Tlv {
            return this.find { it.tag == tag } ?: Tlv(tag)
        }
    }
}
