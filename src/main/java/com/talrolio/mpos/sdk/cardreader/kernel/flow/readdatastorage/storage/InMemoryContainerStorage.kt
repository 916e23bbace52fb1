/*
 * Keeps added containers in memory in insertion order and turns them into bytes by joining their
 * content.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.shared.buffer.ByteArrayBuilder
import com.shared.bytes.ByteSource
import com.shared.util.lazyInit

class InMemoryContainerStorage : ContainerStorage, ByteSource {
    private val items = mutableListOf<ContainerContent>()
    private val builder by lazyInit {
        ByteArrayBuilder()
    }

    /**
     * Appends without checking for duplicates, so a container added twice appears twice in the
     * output.
     */
    override fun add(content: ContainerContent) {
        items.add(content)
    }

    /**
     * Returns a copy of the list, so containers added later do not show up in it; the elements
     * themselves are shared.
     */
    override fun contents(): List<ContainerContent> {
        return ArrayList(items)
    }

    /**
     * Joins content only, with no ids or lengths: contents 01 02 and 03 give 01 02 03.
     */
    override fun toByteArray(): ByteArray {
        return ByteArrayBuilder().apply {
            items.forEach { item ->
                append(item.content)
            }
        }.toByteArray()
    }
}
