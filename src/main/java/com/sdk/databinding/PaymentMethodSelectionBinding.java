/*
 * A view binding for the payment method selection screen. bind finds the included cancel button, a
 * header, an inner content layout and the payment method RecyclerView under a ConstraintLayout
 * root. There is no inflate, so the view must already exist. The first missing view stops the
 * search and is named in the exception.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.HeaderView;
import com.stripe.cots.R;

public final class PaymentMethodSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CancelButtonBinding cancelButton;

  public final HeaderView headerPayWith;

  public final ConstraintLayout content;

  public final RecyclerView paymentMethods;

  private PaymentMethodSelectionBinding(ConstraintLayout rootView,
      CancelButtonBinding cancelButton, HeaderView headerPayWith,
      ConstraintLayout content, RecyclerView paymentMethods) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.headerPayWith = headerPayWith;
    this.content = content;
    this.paymentMethods = paymentMethods;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static PaymentMethodSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      // The cancel button comes from an include, so it is looked up as a plain View and handed to
      // CancelButtonBinding, which does the type cast.
      id = R.id.cancel_button_include;
      View cancelButton_include = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton_include == null) {
        break missingId;
      }
      // Throws ClassCastException if the include root is not an IconButton.
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButton_include);

      id = R.id.header_pay_with;
      HeaderView headerPayWith = ViewBindings.findChildViewById(rootView, id);
      if (headerPayWith == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list_payment_methods;
      RecyclerView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      // content is a second ConstraintLayout inside the root, separate from rootView. The root
      // cast throws ClassCastException if the layout root has another type.
      return new PaymentMethodSelectionBinding((ConstraintLayout) rootView, cancelButton, headerPayWith,
          content, paymentMethods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
