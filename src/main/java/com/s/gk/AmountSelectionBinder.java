/*
 * Fills the amount-selection screen from its view binding. It formats the title, and the amount if
 * there is one, using the root layout's context. It then passes the payment methods and the
 * selection callback to the list view, wires the cancel button, and finally configures the header
 * and amount container.
 */
package com.s.gk;

import android.view.View;

import com.s.gi.ViewUtilsKt;
import com.s.selection.SelectionItem;
import com.s.selection.SelectionOptions;
import com.sdk.databinding.AmountBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AmountSelectionBinder {

  public static final void bind(AmountBinding binding, com.sdk.ui.TextResource title, SelectionOptions.CardAmount amount,
      List<? extends SelectionItem> paymentMethods, boolean cancelEnabled,
      Function0<Unit> onCancel, Function1<? super SelectionItem, Unit> onSelection) {
    binding.header.setText(title.format(binding.getRootLayout().getContext()));

    // A null amount, or a null result from its format, hides the amount view with INVISIBLE, which
    // keeps its layout space. It also clears the view so no text from an earlier bind stays
    // behind.
    String amountText = amount != null ? amount.format(binding.getRootLayout().getContext()) : null;
    if (amountText == null) {
      binding.amount.setVisibility(View.INVISIBLE);
      binding.amount.setText("");
    } else {
      binding.amount.setVisibility(View.VISIBLE);
      binding.amount.setText(amountText);
    }

    binding.selections.setItems(paymentMethods);
    binding.selections.setOnSelectionCallback(onSelection);

    ViewUtilsKt.setClickEnabled(binding.cancelButton.button, cancelEnabled, onCancel);

    com.sdk.ui.ViewUtils.configureContainer(binding.headerAmountContainer);
  }
}
