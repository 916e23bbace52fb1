/*
 * Fills the QR-code payment screen in order: back button, amount header, scan prompt, card tint
 * and label from the payment method assets, the logo, the decoded QR image, then accessibility
 * focus on the label. The logo and QR steps each catch every Throwable, so a failure in one skips
 * only the rest of that step.
 */
package com.s.gm;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.stripe.cots.R;
import com.s.gi.ViewUtilsKt;
import com.s.gr.IconButton;
import com.sdk.databinding.QrCodeBinding;
import com.sdk.strings.PaymentStrings;
import com.sdk.ui.TextResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionBinder {
    public static final void bindTransaction(QrCodeBinding binding, TextResource terminalDashboard,
            PaymentMethodAssets assets, byte[] qrCode, boolean fatalError, Function0<Unit> onBackPressed) {
        IconButton back = binding.cancelButton.button;
        // When fatalError is true the button keeps its existing icon and description; otherwise it
        // becomes a back arrow offering a restart.
        if (!fatalError) {
            back.setIcon(R.drawable.ic_button_back);
            back.setContentDescription(back.getContext().getString(R.string.message_restart_transaction));
        }

        ViewUtilsKt.setClickEnabled(back, true, onBackPressed);
        binding.amountHeader.setText(terminalDashboard.format(binding.getRoot().getContext()));
        binding.scanPrompt.setText(PaymentStrings.MessageScanToPay.INSTANCE.format(binding.getRoot().getContext()));
        // This color drives both the card tint and its content description via colorToHex.
        ColorStateList backgroundColor = assets.colorStateList(binding.getRoot().getContext());
        binding.qrCard.setBackgroundTintList(backgroundColor);
        binding.qrCard.setContentDescription(ColorFormatKt.colorToHex(backgroundColor));
        binding.qrLabel.setText(assets.label(binding.getRoot().getContext()));

        // Failures while showing the logo are ignored.
        try {
            // The logo is made visible before the icon is fetched, so a failing icon() leaves it
            // visible without a new icon.
            binding.qrIcon.setVisibility(View.VISIBLE);
            binding.qrIcon.setImageIcon(assets.icon(binding.getRoot().getContext()));
        } catch (Throwable ignored) {
        }

        // Failures while decoding or showing the QR code are ignored.
        try {
            // decodeByteArray returns null for bytes it cannot decode, leaving the image empty; a
            // null qrCode array throws before the view is touched.
            Bitmap bitmap = BitmapFactory.decodeByteArray(qrCode, 0, qrCode.length);
            binding.qrImage.setClipToOutline(true);
            binding.qrImage.setImageBitmap(bitmap);
        } catch (Throwable ignored) {
        }

        ViewUtilsKt.requestAccessibilityFocus(binding.qrLabel);
    }
}
