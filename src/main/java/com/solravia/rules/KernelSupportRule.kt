package com.solravia.rules

import com.sdk.candidate.ReaderCandidate
import com.solravia.chain.Chain
import com.solravia.chain.Handler

/**
 * The entry is a candidate for the combination only when the kernel it requests (the kernel
 * identifier check's result) is the combination's kernel: the configured kernel ID begins the
 * requested one.
 */
class KernelSupportRule : Handler {
    override fun handle(chain: Chain, input: Any?) {
        val candidate = input as ReaderCandidate
        val requested = candidate.kernelId
        val configured = candidate.combination.kernelId
        if (requested != null && configured != null && requested.startsWith(configured, ignoreCase = true)) {
            chain.proceed(candidate)
        } else {
            chain.finish()
        }
    }
}
