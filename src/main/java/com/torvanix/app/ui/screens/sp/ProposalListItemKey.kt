package com.torvanix.app.ui.screens.sp

/**
 * Identity key for one item: the lambda stored on [LazyListScope.items]' DSL
 * (`key = { … }`).
 */
class ProposalListItemKey(
    private val key: ((item: Any) -> Any),
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items; the key comes from the item,
     * not the index.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
