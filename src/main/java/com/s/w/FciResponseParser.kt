/*
 * Turns raw FCI response bytes into a FileControlInfo. It holds the DF name TLV and, when a
 * proprietary template is present, that template decoded by the optional child parser. decode,
 * parseTemplate and parse all share one path.
 */
package com.s.w

import com.talrolio.mpos.sdk.core.emv.tlv.Build
import com.lorlatec.core.ResponseContent
import com.lorlatec.fci.FileControlInfo
import com.lorlatec.tlv.TlvParser
import com.sdk.parser.TemplateParser

internal class FciResponseParser<FciTemplateData : ResponseContent>(
    parser: Parser<FciTemplateData>?
) : ResponseParser<FileControlInfo<FciTemplateData>, FciTemplateData>(parser), TemplateParser<FciTemplateData> {

    override fun decode(value: ByteArray): FileControlInfo<FciTemplateData> {
        return parse(value)
    }

    override fun parseTemplate(value: ByteArray): FileControlInfo<FciTemplateData> = parse(value)

    override fun parse(value: ByteArray): FileControlInfo<FciTemplateData> {
        val respTlvList =
            TlvParser.parse(
                value,
                Build.DEDICATED_FILE_DF_NAME.Billing(),
                Build.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.Billing()
            )
        // findTlv never returns null, because a missing DF name becomes an empty TLV that carries
        // that tag.
        val dfNameTlv = respTlvList.findTlv(Build.DEDICATED_FILE_DF_NAME.Billing())
        val fciTemplateTlv = respTlvList.find {
            it.tag == Build.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.Billing()
        }

        // A missing template, or a missing child parser, leaves the second field null.
        return FileControlInfo(
            dfNameTlv,
            fciTemplateTlv?.content?.let { parseChild(it) }
        )
    }
}
