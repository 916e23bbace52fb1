package com.torvanix.app.ui.screens.sp

/**
 * Identity key for one section item: the section's `key` lambda applied to
 * the item at the given index.
 */
class ProposalListSectionKey(
    private val key: ((item: Any) -> Any),
    private val items: List<Any>,
) : (Int) -> Any {
    /**
     * Index must be within items; an out-of-range index throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
