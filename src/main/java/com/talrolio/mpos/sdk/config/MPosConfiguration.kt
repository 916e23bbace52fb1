/*
 * Wraps the reader configuration behind a module-internal constructor; toString renders it as JSON
 * through toJson2.
 */
package com.talrolio.mpos.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.shared.util.toJson2

data class MPosConfiguration internal constructor(
        val readerConfiguration: ReaderConfiguration
) {
    override fun toString(): String {
        return toJson2()
    }
}
