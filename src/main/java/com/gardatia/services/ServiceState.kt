package com.gardatia.services

import com.gardatia.usagecontrol.UsageControl
import com.gardatia.usagecontrol.UsageControlState
import com.s.dt.HexCodec

/**
 * What a usage control service check runs on: the card's usage control and whether the card was
 * issued in the terminal's country (a domestic transaction).
 */
class ServiceState(@JvmField val usageControl: UsageControl, @JvmField val domestic: Boolean) {
    companion object {
        /** The issuer country code (n 3, two bytes) against the terminal's country code in hex. */
        @JvmStatic
        fun of(state: UsageControlState): ServiceState = ServiceState(
            state.usageControl,
            state.issuerCountryCode != null && state.terminalCountryCode != null &&
                HexCodec.toHex(state.issuerCountryCode).trimStart('0') == state.terminalCountryCode.trimStart('0')
        )
    }
}
