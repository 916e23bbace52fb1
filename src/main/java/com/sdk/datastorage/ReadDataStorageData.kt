/*
 * Carries supported container ids and a PDOL update for reading data storage; toString prints
 * both, including the private one.
 */
package com.sdk.datastorage

import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate

data class ReadDataStorageData(
    val supportedContainerIds: SupportedContainerIds?,
    private val pdolUpdate: PdolUpdate?
) {
    override fun toString(): String {
        return "ReadDataStorageData(supportedContainerIds=$supportedContainerIds, pdolUpdate=$pdolUpdate)"
    }
}
