/*
 * Reads each supported data container named in the storage directory with a READ RECORD and adds
 * its content to the processing data. An entry is supported when its 4-byte prefix equals one of
 * the flow's supported container ids, and the others are skipped. An empty directory proceeds at
 * once. A failed read throws, which stops the remaining entries and leaves the outcome to
 * runWithErrorHandling.
 */
package com.sdk.steps

import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage.ContainerContent
import com.sdk.datastorage.ReadDataStorageData
import com.sdk.errors.GpoFailedException
import com.s.ed.TransactionFlow
import com.sdk.util.ByteConversions
import com.s.dt.HexCodec

class ReadContainersStep:Step {
    override fun execute(cf: com.sdk.engine.StepContext,tf:Any?) {Step.Handler.dispatch(this,cf,tf as TransactionFlow<ReadDataStorageData>)}
    override fun process( f: TransactionFlow<ReadDataStorageData>) {
        val containers = f.processingData().directory().containers
        arrayOf<Any?>(containers.size)
        arrayOf<Any?>(f.data().supportedContainerIds)
        if (containers.isEmpty()) {
            f.proceed()
            return
        }
        val sfi = f.processingData().storageFile().sfi
        f.runWithErrorHandling({
            // If supportedContainerIds is null and the directory is non-empty, this throws
            // NullPointerException inside the handled block.
            f.processingData().directory().containers.forEach { entry ->
                val isSupported = f.data().supportedContainerIds!!.entries.any {
                    it.bytes.contentEquals(entry.prefix)
                }
                arrayOf<Any?>(entry.prefix, isSupported)
                if (isSupported) {

                    val recordNumber = ByteConversions.toInt(entry.marker)
                    // READ RECORD P2: SFI in the upper five bits, 4 marks P1 as a record number
                    val p2 = (sfi shl 3) + 4
                        // The entry's marker byte serves as the record number; for SFI 11 the P2
                        // above is (11 shl 3) + 4 = 92.
                        val result = f.commands()
                            .readRecord(recordNumber, p2)
                        if (result.isSuccessful()) {
                            f.processingData().addContainerContent(
                                ContainerContent(
                                    entry.prefix,
                                    result.payload().toByteArray()
                                )
                            )
                        } else {
                            throw GpoFailedException("Failed to retrieve Data container ContainerId:${HexCodec.encode(entry.prefix)} SFI: ${sfi}")
                        }
                    }
                }
            }, {

            f.proceed()
        },{ Step.Handler.clearDeployment(f) }
        )
    }
}
