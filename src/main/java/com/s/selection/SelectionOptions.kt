package com.s.selection

import com.sdk.ui.TextResource
import com.stripe.cots.R
import kotlinx.parcelize.Parcelize

/**
 * Groups TextResource values; each option passes its string as the argument of its own string
 * resource.
 */
class SelectionOptions {
    /**
     * A heading [TextResource] that asks to choose an option.
     */
    @Parcelize
    data object Header : TextResource(
        R.string.message_choose_an_option,
    )

    /**
     * A [TextResource] that displays a single card amount.
     */
    @Parcelize
    data class CardAmount(
        private val amount: String,
    ) : TextResource(R.string.card_amount, amount)

    /**
     * A [TextResource] that displays a single selection option.
     */
    @Parcelize
    data class SelectionOption(
        private val selection: String,
    ) : TextResource(R.string.selection_option, selection)
}
