/*
 * Renders a fixed list that mixes section headers and payment method rows in a RecyclerView.
 * getItemViewType picks a view type from each item's class, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the item to the type its holder expects. Only
 * payment method rows get a click listener, which resolves the row's current position and reports
 * its payment method type through onItemClick.
 */
package com.s.gm

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.databinding.NonCardPaymentMethodItemBinding
import com.sdk.databinding.NonCardPaymentMethodSectionHeaderBinding
import com.stripe.stripeterminal.external.models.PaymentMethodType

/**
 * An Adapter class that supports the use
 * of a [PaymentMethodSectionHeaderItem] and a [PaymentMethodItem] in a RecyclerView.
 */
internal class PaymentMethodAdapter(
    private val items: List<PaymentMethodListItem>,
    private val onItemClick: (PaymentMethodType) -> Unit
) : RecyclerView.Adapter<PaymentViewHolder>() {
    companion object {
        private const val VIEW_TYPE_GROUP = 0
        private const val VIEW_TYPE_TEXT = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return when (viewType) {
            // Payment method rows attach their listener once at creation and read
            // bindingAdapterPosition at click time, so the position stays current without
            // rebinding.
            VIEW_TYPE_GROUP -> PaymentMethodViewHolder(
                NonCardPaymentMethodItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                itemView.setOnClickListener {
                    onItemClicked(bindingAdapterPosition)
                }
            }
            VIEW_TYPE_TEXT -> TextViewHolder(
                NonCardPaymentMethodSectionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Invalid view type: $viewType")
        }
    }

    // Payment method items use VIEW_TYPE_GROUP, section headers use VIEW_TYPE_TEXT.
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PaymentMethodItem -> VIEW_TYPE_GROUP
        is PaymentMethodSectionHeaderItem -> VIEW_TYPE_TEXT
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder from the same item's class.
        when (holder) {
            is TextViewHolder -> {
                holder.bind(items[position] as PaymentMethodSectionHeaderItem)
            }

            is PaymentMethodViewHolder -> {
                holder.bind(items[position] as PaymentMethodItem)
            }
        }
    }

    fun onItemClicked(position: Int) {
        // Clicks can arrive after the row leaves the adapter and give NO_POSITION; those positions
        // and out-of-range ones are ignored.
        if (position != RecyclerView.NO_POSITION && position < items.size) {
            // A header position fails the safe cast, so its click is dropped without calling
            // onItemClick.
            val item = items[position] as? PaymentMethodItem
            item?.paymentMethodType?.let { clickedPaymentMethod ->
                onItemClick(clickedPaymentMethod)
            }
        }
    }
}
