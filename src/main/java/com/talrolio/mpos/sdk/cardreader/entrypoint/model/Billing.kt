package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/** The key a kernel is registered under: the AID prefix it serves ([Billing]) and its kernel identifier ([Connect]). */
data class Billing(@JvmField val Billing: String, @JvmField val Connect: String?)
