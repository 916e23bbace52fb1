package com.s.gm;

import com.pridelio.screenbinding.TextViewBinding;

/**
 * View holder for a section header row.
 */
final class TextViewHolder extends PaymentViewHolder {
    private final TextViewBinding binding;

    public TextViewHolder(TextViewBinding binding) {
        super(binding.getRoot(), null);
        this.binding = binding;
    }

    /**
     * Shows only the header's label, resolved against the row's own context.
     */
    public final void bind(PaymentMethodSectionHeader paymentMethodTextItem) {
        binding.title.setText(paymentMethodTextItem.getLabel().resolve(binding.getRoot().getContext()));
    }
}
