package com.s.gm;

import android.content.res.ColorStateList;
import android.view.View;

import com.pridelio.common.TextResource;
import com.pridelio.screenbinding.PaymentMethodViewBinding;

/**
 * View holder for a payment method row.
 */
final class PaymentMethodViewHolder extends PaymentViewHolder {
    private final PaymentMethodViewBinding binding;

    public PaymentMethodViewHolder(PaymentMethodViewBinding binding) {
        super(binding.getRoot(), null);
        this.binding = binding;
    }

    /**
     * When the color or icon reference is null, the point and shield keep whatever state the view
     * already has. Nothing is reset here.
     */
    public final void bind(PaymentMethodItem paymentMethodItem) {
        ColorStateList backgroundColor = paymentMethodItem.getBackgroundColor(binding.getRoot().getContext());
        if (backgroundColor != null) {
            binding.point.setBackgroundTintList(backgroundColor);
            binding.point.setContentDescription(ColorDescriptions.describe(backgroundColor));
        }

        binding.paymentImage.setImageIcon(paymentMethodItem.assets(binding.getRoot().getContext()));
        binding.label.setText(paymentMethodItem.getLabel().resolve(binding.getRoot().getContext()));
        TextResource iconRef = paymentMethodItem.getIconRef();
        if (iconRef != null) {
            binding.shield.setVisibility(View.VISIBLE);
            binding.shield.setText(iconRef.resolve(binding.getRoot().getContext()));
        }

        // Forwards the button tap to the row root, so both trigger the same click listener on the
        // root.
        binding.selectButton.setOnClickListener(view -> binding.getRoot().performClick());
    }
}
