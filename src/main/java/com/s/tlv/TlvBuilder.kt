package com.s.tlv

/** The outcome's data record builder, under the name the outcome dispatcher imports. */
typealias TlvBuilder = com.sdk.builder.TlvListBuilder
