/*
 * A view binding for a section header row in the non-card payment list. inflate creates the header
 * layout and optionally attaches it, and bind finds its single HeaderView under a ConstraintLayout
 * root.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.HeaderView;
import com.stripe.cots.R;

public final class NonCardPaymentMethodSectionHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final HeaderView headerContent;

  private NonCardPaymentMethodSectionHeaderBinding(ConstraintLayout rootView, HeaderView headerContent) {
    this.rootView = rootView;
    this.headerContent = headerContent;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static NonCardPaymentMethodSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the binding be built before the view joins a parent. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NonCardPaymentMethodSectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_content;
      HeaderView headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      return new NonCardPaymentMethodSectionHeaderBinding((ConstraintLayout) rootView, headerContent);
    }
    // Reached only when header_content is missing, and id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
