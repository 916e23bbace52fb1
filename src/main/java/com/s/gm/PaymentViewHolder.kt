package com.s.gm

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder that can be bound to either a [PaymentMethodSectionHeaderItem]
 * or a [PaymentMethodItem].
 */
abstract class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view)
