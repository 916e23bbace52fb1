package com.torvanix.app.ui.screens.sp

/**
 * The content type for one section item: the section's `contentType` lambda
 * applied to the item at the given index.
 */
class ProposalListSectionContentType(
    private val contentType: ((item: Any) -> Any?),
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * The index must lie within items; the result may be null, as the lambda allows.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
