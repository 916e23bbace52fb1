/*
 * Binds one payment method item into a row that may be reused: background tint, image, label,
 * optional description and a select button, all resolved with the row root's context.
 */
package com.s.gm;

import android.content.res.ColorStateList;
import android.view.View;

import com.sdk.databinding.NonCardPaymentMethodItemBinding;
import com.sdk.ui.TextResource;

/**
 * View holder for a payment method row.
 */
final class PaymentMethodViewHolder extends PaymentViewHolder {
    private final NonCardPaymentMethodItemBinding binding;

    public PaymentMethodViewHolder(NonCardPaymentMethodItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * When the icon reference is null, the description is hidden so a reused view keeps none from
     * an earlier row.
     */
    public final void bind(PaymentMethodItem paymentMethodItem) {
        ColorStateList backgroundColor = paymentMethodItem.getBackgroundColor(binding.getRoot().getContext());
        // With a null color the tint and content description are left as the view already had
        // them.
        if (backgroundColor != null) {
            binding.imageContainer.setBackgroundTintList(backgroundColor);
            // The content description is derived from the same color through colorToHex.
            binding.imageContainer.setContentDescription(ColorFormatKt.colorToHex(backgroundColor));
        }

        binding.paymentImage.setImageIcon(paymentMethodItem.assets(binding.getRoot().getContext()));
        binding.name.setText(paymentMethodItem.getLabel().format(binding.getRoot().getContext()));
        TextResource iconRef = paymentMethodItem.getIconRef();
        if (iconRef != null) {
            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(iconRef.format(binding.getRoot().getContext()));
        } else {
            binding.description.setVisibility(View.GONE);
        }

        // A tap on the select button is forwarded as a click on the row root, so the button
        // triggers whatever click listener the root has.
        binding.selectButton.setOnClickListener(view -> binding.getRoot().performClick());
    }
}
