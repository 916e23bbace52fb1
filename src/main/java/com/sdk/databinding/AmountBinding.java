/*
 * A view binding for the amount-selection screen, used by AmountSelectionBinder. bind looks up two
 * text views, the included cancel button, the container around them and the selection list under a
 * FrameLayout root, then exposes them as fields. Lookups run in a fixed order, and the first
 * missing view ends the search.
 */
package com.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gk.SelectionListView;
import com.s.gr.HeaderView;
import com.stripe.cots.R;

public final class AmountBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final HeaderView amount;

  public final CancelButtonBinding cancelButton;

  public final HeaderView header;

  public final LinearLayout headerAmountContainer;

  public final SelectionListView selections;

  private AmountBinding(FrameLayout rootView, HeaderView amount,
      CancelButtonBinding cancelButton, HeaderView header,
      LinearLayout headerAmountContainer, SelectionListView selections) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelButton = cancelButton;
    this.header = header;
    this.headerAmountContainer = headerAmountContainer;
    this.selections = selections;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static AmountBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the missing view's ID, which the code after the block turns into a
    // resource name for the error.
    missingId: {
      id = R.id.amount;
      HeaderView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_button_include;
      View cancelButton_include = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton_include == null) {
        break missingId;
      }
      // Fails with ClassCastException if the include root is not an IconButton.
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButton_include);

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_amount_container;
      LinearLayout headerAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerAmountContainer == null) {
        break missingId;
      }

      id = R.id.selections;
      SelectionListView selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout, which is
      // a different failure from the missing-ID error below.
      return new AmountBinding((FrameLayout) rootView, amount, cancelButton, header,
          headerAmountContainer, selections);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
