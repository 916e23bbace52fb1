package com.solravia.template

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** A template of the selected application's FCI: its name (the DF name) and its body. */
class TlvTemplate(@JvmField val name: Tlv?, @JvmField val body: Any?)

/** A constructed template body (the FCI proprietary template): its own data and the template inside it. */
class NestedTemplate(@JvmField val inner: InnerTemplate?, @JvmField val data: Tlv?)

/** The innermost template of the FCI (the issuer discretionary data), with its data. */
class InnerTemplate(@JvmField val data: Tlv?)
