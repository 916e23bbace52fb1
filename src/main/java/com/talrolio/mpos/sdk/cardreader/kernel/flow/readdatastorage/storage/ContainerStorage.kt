package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

/** Holds the data container contents read from the card, in the order read. */
interface ContainerStorage {
    fun add(content: ContainerContent)

    fun contents(): List<ContainerContent>
}
