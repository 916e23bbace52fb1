package com.talrolio.mpos.sdk.data.external.readdatarecord

import com.s.dy.WriteDataStorageTemplate
import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage

/**
 * The merchant's data storage answer: the updated data storage template to write to the card, the
 * commit control settings (the record number to write it to) and the PDOL values to update.
 */
class DataStorageResponse(
    val dataStorageUpdatedTemplate: ByteArray?,
    val commitControlSettings: ByteArray?,
    val pdolUpdate: PdolUpdate?
) {
    /** Valid when the template holds data objects. */
    fun isValid(): Boolean = WriteDataStorageTemplate(dataStorageUpdatedTemplate ?: ByteArray(0)).isValid

    fun toDataStorage(): DataStorage =
        DataStorage(Tlv(EmvTag.DATA_STORE.tag(), dataStorageUpdatedTemplate), commitControlSettings, pdolUpdate)
}
