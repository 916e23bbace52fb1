/*
 * Bundles the terminal settings as nullable fields, with exceptionFile defaulting to an empty list
 * and the later optional fields to null; toString renders it as JSON through AbstractPrintable
 * instead of the data-class form.
 */
package com.talrolio.mpos.sdk.cardreader.config

import com.sdk.util.AbstractPrintable

data class TerminalConfiguration(
        val countryCode: String?,
        val capabilities: TerminalCapabilitiesQualifiers?,
        val terminalType: TerminalType?,
        val terminalId: String?,
        val applicationVersionNumber: String?,
        val exceptionFile: List<String>? = listOf(),
        val valueAddedTax1: String? = null,
        val valueAddedTax2: String? = null,
        val merchantCategoryCode: String? = null,
        val merchantNameAndLocation: String? = null
) {
    override fun toString(): String = AbstractPrintable.toJson(this)
}
