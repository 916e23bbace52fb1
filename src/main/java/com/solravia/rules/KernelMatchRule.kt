package com.solravia.rules

import com.sdk.candidate.ReaderCandidate
import com.solravia.chain.Chain
import com.solravia.chain.Handler

/** A combination that names no kernel can take no directory entry: the entry is not a candidate for it. */
class KernelMatchRule : Handler {
    override fun handle(chain: Chain, input: Any?) {
        val candidate = input as ReaderCandidate
        if (candidate.combination.kernelId == null) chain.finish() else chain.proceed(candidate)
    }
}
