/*
 * Holds a section header row; bind formats the header item's text with the row root's context and
 * writes it into the header view, replacing any earlier text.
 */
package com.s.gm;

import com.sdk.databinding.NonCardPaymentMethodSectionHeaderBinding;

/**
 * View holder for a section header row.
 */
final class TextViewHolder extends PaymentViewHolder {
    private final NonCardPaymentMethodSectionHeaderBinding binding;

    public TextViewHolder(NonCardPaymentMethodSectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(PaymentMethodSectionHeaderItem paymentMethodTextItem) {
        binding.headerContent.setText(paymentMethodTextItem.getText().format(binding.getRoot().getContext()));
    }
}
