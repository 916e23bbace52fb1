package com.sdk.ui

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/** A flow that shows UI requests to the merchant's user interface. */
interface UiFlow {
    fun showUi(request: UiRequest)
}
