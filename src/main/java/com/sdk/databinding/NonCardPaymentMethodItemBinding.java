/*
 * A view binding for one non-card payment method row. inflate builds the row layout, and bind
 * collects its two text headers, select button, image container, image and divider under a
 * LinearLayout root. The caller of inflate decides whether the new row is added to the parent.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.IconButton;
import com.s.gr.DividerView;
import com.s.gr.HeaderView;
import com.stripe.cots.R;

public final class NonCardPaymentMethodItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderView description;

  public final IconButton selectButton;

  public final FrameLayout imageContainer;

  public final HeaderView name;

  public final ImageView paymentImage;

  public final DividerView divider;

  private NonCardPaymentMethodItemBinding(LinearLayout rootView, HeaderView description,
      IconButton selectButton, FrameLayout imageContainer, HeaderView name,
      ImageView paymentImage, DividerView divider) {
    this.rootView = rootView;
    this.description = description;
    this.selectButton = selectButton;
    this.imageContainer = imageContainer;
    this.name = name;
    this.paymentImage = paymentImage;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static NonCardPaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params but leaves the
    // view detached. When attachToParent is true the view is added by hand here, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NonCardPaymentMethodItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break out of missingId leaves the missing
      // view's ID for the error message, and lookups stop at the first missing view.
      id = R.id.body_payment_method_description;
      HeaderView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.button_select;
      IconButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.container_image;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.header_payment_method_name;
      HeaderView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.image_payment_method;
      ImageView paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.stripe_terminal_divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row root is not a LinearLayout, even after
      // all six child views were found.
      return new NonCardPaymentMethodItemBinding((LinearLayout) rootView, description, selectButton,
          imageContainer, name, paymentImage, divider);
    }
    // getResourceName turns the ID into its package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
