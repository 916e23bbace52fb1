/*
 * Selects the application and finds the data storage directory tag in the parsed response. If the
 * matcher accepts it, the step derives a key from it and stores a DataStorageDirectory on the
 * processing data before proceeding. A failed select, a missing tag or a rejected match clears the
 * deployment instead.
 */
package com.sdk.steps

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag
import com.sdk.common.ContainerMatcher
import com.sdk.datastorage.DataStorageDirectory
import com.sdk.datastorage.ReadDataStorageData
import com.s.ed.TransactionFlow

class ReadDirectoryStep(
    private val matcher:ContainerMatcher<ByteArray>
):Step {
    companion object{
        fun fail( f: TransactionFlow<ReadDataStorageData>){
            Step.Handler.clearDeployment(f)
        }
    }
    override fun execute(cf: com.sdk.engine.StepContext,tf:Any?){Step.Handler.dispatch(this,cf,tf as TransactionFlow<ReadDataStorageData>)}

    override fun process( f:TransactionFlow<ReadDataStorageData>) {
        f.sendCommand({ f.commands().select() },
        { selectResult ->
            if (selectResult.isSuccessful()) {
                val others = com.sdk.bytes.parse(selectResult.response().data)
                // Only the first element carrying the directory tag is used; later duplicates are
                // ignored.
                val dataDirectory = others
                    .firstOrNull { EmvTag.DATA_STORAGE_DIRECTORY.tag() == it.tag }
                    ?.content

                val fciMatch = dataDirectory?.let { matcher.matches(it) } == true

                if (fciMatch) {
                    val data = f.processingData()
                    // The !! holds because fciMatch is true only when dataDirectory was found.
                    val key = data.keySource.derive(dataDirectory!!)
                    arrayOf<Any?>(key)
                    data.dataStorageDirectory = DataStorageDirectory(
                        dataDirectory,
                        key,
                        data.rangeExtractor
                    )

                    f.proceed()
                } else {
                    fail(f)
                }
            } else {
                fail(f)
            }
        }
    )}

}
