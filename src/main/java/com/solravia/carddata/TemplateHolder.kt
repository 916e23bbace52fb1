package com.solravia.carddata

import com.solravia.template.TlvTemplate

/** Holds the selected application's FCI template once the card has answered the final SELECT. */
class TemplateHolder(@JvmField val template: TlvTemplate?)
