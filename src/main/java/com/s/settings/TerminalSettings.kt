package com.s.settings

/** The terminal's configuration, under the name the transaction context hands it out by. */
typealias TerminalSettings = com.talrolio.mpos.sdk.cardreader.config.TerminalConfiguration
