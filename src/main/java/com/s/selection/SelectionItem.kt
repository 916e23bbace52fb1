package com.s.selection

import android.os.Parcelable
import com.sdk.ui.TextResource
import kotlinx.parcelize.Parcelize

/**
 * An entity that contains the content for a selection list item.
 */
interface SelectionItem : Parcelable {
    /**
     * Resolved against the row's context each time SelectionAdapter binds it.
     */
    val label: TextResource

    /**
     * A [SelectionItem] that wraps a [TextResource] together with its index.
     */
    @Parcelize
    data class Application(
        override val label: TextResource,
        val index: Int,
    ) : SelectionItem
}
