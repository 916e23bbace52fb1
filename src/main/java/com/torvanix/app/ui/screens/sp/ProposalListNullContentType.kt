package com.torvanix.app.ui.screens.sp

/**
 * Default content type for an item: always null.
 */
object ProposalListNullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets the same null type, so none is told apart by type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
