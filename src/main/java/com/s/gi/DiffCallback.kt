/*
 * Lets DiffUtil compare an old and a new list, matching items purely by equals.
 */
package com.s.gi

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * Reuses the identity check, so equal items never count as changed and DiffUtil only reports
     * inserts, removals and moves.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size
}
