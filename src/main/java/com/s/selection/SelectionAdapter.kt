/*
 * Shows selection items as buttons and reports the tapped item. Callers set the callback with
 * setOnItemClick and replace the list with submitItems, which diffs against the current list
 * before swapping it in; holders bind each label and tag the button with its position.
 */
package com.s.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sdk.databinding.OptionSelectionListItemBinding
import com.s.gi.DiffCallback

/**
 * An adapter for [SelectionItem]s.
 */
class SelectionAdapter  : RecyclerView.Adapter<SelectionAdapter.Holder>() {
    class Holder(val binding: OptionSelectionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SelectionItem,
            position: Int,
        ) {
            binding.itemButton.setText(item.label.format(itemView.context))
            // The description carries the bind-time position, e.g. the third row gets
            // "item_button2".
            binding.itemButton.contentDescription = "item_button$position"
        }
    }

    private var onItemClick: (SelectionItem) -> Unit = {}
    private var items: List<SelectionItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(
            OptionSelectionListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ).also { holder ->
            holder.binding.itemButton.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // Rows being removed report NO_POSITION; skipping them avoids indexing items with
                // -1.
                if (position != RecyclerView.NO_POSITION) onItemClicked(position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClick(onItemClick: (SelectionItem) -> Unit) {
        this.onItemClick = onItemClick
    }

    fun submitItems(items: List<SelectionItem>) {
        // The diff is computed against the old list before items is replaced, then dispatched
        // afterwards, so the change notifications match the new contents.
        val result = DiffUtil.calculateDiff(DiffCallback(this.items, items))
        this.items = items
        result.dispatchUpdatesTo(this)
    }

    fun onItemClicked(position: Int) {
        onItemClick(items[position])
    }
}
