package com.torvanix.app.ui.screens.sp

/**
 * The content type for one item: the lambda stored on [LazyListScope.items]'
 * DSL (`contentType = { … }`).
 */
class ProposalListItemContentType(
    private val contentType: ((item: Any) -> Any?),
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Index must be within items; the type depends only on the item there.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
