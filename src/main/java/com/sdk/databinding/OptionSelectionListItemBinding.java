/*
 * A view binding for one option row in a selection list. inflate builds a FrameLayout holding a
 * SecondaryButton, and bind exposes that button as itemButton.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.s.gr.SecondaryButton;
import com.stripe.cots.R;

public final class OptionSelectionListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SecondaryButton itemButton;

  private OptionSelectionListItemBinding(FrameLayout rootView, SecondaryButton itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public FrameLayout getRootLayout() {
    return rootView;
  }

  public static OptionSelectionListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated against parent but not attached, so the caller decides through
    // attachToParent whether it is added. Passing true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.stripe_terminal_option_selection_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OptionSelectionListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_button;
      SecondaryButton itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the button was
      // already found.
      return new OptionSelectionListItemBinding((FrameLayout) rootView, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
