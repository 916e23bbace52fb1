package com.s.command

import com.talrolio.mpos.sdk.core.emv.tlv.As
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag

/** An optional data object the reader keeps when the card sends it well-formed: its tag and value format. */
class OptionalTag(@JvmField val tag: String, @JvmField val format: As) {
    constructor(element: EmvTag) : this(element.tag(), element.format())
}

object OptionalTags {
    /** The card's optional text data: application label and preferred name, cardholder name, language preference. */
    @JvmField
    val all: List<OptionalTag> = listOf(
        EmvTag.APPLICATION_LABEL, EmvTag.APPLICATION_PREFERRED_NAME, EmvTag.CARDHOLDER_NAME, EmvTag.LANGUAGE_PREFERENCE
    ).map { OptionalTag(it) }
}
