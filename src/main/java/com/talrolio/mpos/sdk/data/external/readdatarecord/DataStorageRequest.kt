package com.talrolio.mpos.sdk.data.external.readdatarecord

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Asks the merchant's data storage for this card's stored data: the card's PDOL, the PDOL values
 * already updated, whether the transaction resumes, the card's feature descriptor, its data storage
 * directory and the data containers read from it.
 */
class DataStorageRequest(processingData: ProcessingData) {
    val pdol: ByteArray? = processingData.find(EmvTag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag())?.content?.copyOf()
    val pdolUpdate: PdolUpdate? = processingData.dataStorage?.Dashboard
    val resumeTransaction: Boolean = processingData.As_3
    val cardFeatureDescriptor: ByteArray? = processingData.find(EmvTag.CARD_FEATURE_DESCRIPTOR.tag())?.content?.copyOf()
    val dataStorageDirectory: ByteArray? = processingData.dataStorageDirectory?.copyRaw()
    val dataContainersRecords: List<DataContainerRecord> =
        processingData.containerStorage.contents().map { DataContainerRecord(it.containerId.copyOf(), it.content.copyOf()) }

    /** One data container read from the card: its identifier and content. */
    class DataContainerRecord(val containerId: ByteArray, val containerContent: ByteArray)
}
