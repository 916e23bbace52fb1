// Stand-in for the payment terminal SDK's ReaderInfoFetcher (not in the tree, not served): the one member
// that DefaultReaderInfoFetcher implements.
package com.stripe.core.hardware.reactive

import com.stripe.hardware.status.ReaderInfo

interface ReaderInfoFetcher {
    suspend fun fetchReaderInfo(): Result<ReaderInfo>
}
