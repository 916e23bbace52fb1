/*
 * A view binding for the non-card payments header. bind finds the header text and the themed icon
 * under a ThemedLayout root and exposes that root a second time as sectionLayout. There is no
 * inflate, so callers pass a view that is already inflated.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.HeaderView;
import com.s.gr.ThemedImageView;
import com.s.gr.ThemedLayout;
import com.stripe.cots.R;

public final class NonCardPaymentsHeaderBinding implements ViewBinding {
  private final ThemedLayout rootView;

  public final HeaderView header;

  public final ThemedImageView icon;

  public final ThemedLayout sectionLayout;

  private NonCardPaymentsHeaderBinding(ThemedLayout rootView, HeaderView header, ThemedImageView icon,
      ThemedLayout sectionLayout) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.sectionLayout = sectionLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ThemedLayout getRootLayout() {
    return rootView;
  }

  public static NonCardPaymentsHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // IDs are checked header first, then icon. id keeps the last one tried, so the error names
      // the first view that was absent.
      id = R.id.header_non_card_payments;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_non_card_payments;
      ThemedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ThemedLayout sectionLayout = (ThemedLayout) rootView;

      // Root and sectionLayout are the same object. A root that is not a ThemedLayout throws
      // ClassCastException.
      return new NonCardPaymentsHeaderBinding((ThemedLayout) rootView, header, icon, sectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
