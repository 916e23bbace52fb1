/*
 * Holds one container's identifier and its content bytes; only the content counts as its byte
 * form.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.storage

import com.shared.buffer.wipe
import com.s.dq.HexSource

data class ContainerContent(
    @JvmField val containerId: ByteArray,
    @JvmField val content: ByteArray
) : HexSource {
    private constructor() : this(
            containerId = byteArrayOf(),
            content = byteArrayOf()
    )

    override fun clear() {
        containerId.wipe()
        content.wipe()
    }

    /**
     * Returns the content array itself, not a copy. A later clear therefore also affects arrays
     * already handed out, and the id is left out.
     */
    override fun toByteArray(): ByteArray {
        return content
    }
}
