package com.s.fifthstep

import com.s.ed.TransactionFlow
import com.s.flow.ChainBuilder
import com.s.flow.FlowStep
import com.s.validators.RecordLengthValidator
import com.sdk.common.ContainerMatcher
import com.sdk.datastorage.ReadDataStorageData
import com.sdk.datastorage.SupportedContainerIds
import com.sdk.steps.DataStorageRequestStep
import com.sdk.steps.ReadContainersStep
import com.sdk.steps.ReadDirectoryStep

/**
 * Kernel step 5, reading the card's data storage when it is on for this transaction: the data
 * storage directory (a well-formed one: a header and whole entries), the data containers the
 * selected combination reads, and the merchant's data storage answer for them.
 */
class FifthKernelStep : FlowStep {
    override fun process(flow: TransactionFlow<*>) {
        val data = flow.processingData()
        if (!data.deployment) {
            flow.proceed()
            return
        }
        val readList = data.selection.candidate?.dataContainerReadList.orEmpty()
        val validator = RecordLengthValidator()
        flow.startSubFlow(
            ReadDataStorageData(SupportedContainerIds(readList.map { SupportedContainerIds.ContainerId(it) }), null),
            ChainBuilder<Any>()
                .add(ReadDirectoryStep(ContainerMatcher { validator.isValid(it) }))
                .add(ReadContainersStep())
                .add(DataStorageRequestStep())
        )
    }
}
