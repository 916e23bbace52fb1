/*
 * A view binding for a layout inflated straight into an existing parent. inflate attaches the list
 * layout to parent and then binds against parent, so the binding's root is the parent itself
 * rather than a view of its own.
 */
package com.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.cots.R;

public final class SelectionListBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent, or view, was handed to bind.
   */
  private final View rootView;

  public final RecyclerView selectionList;

  private SelectionListBinding(View rootView, RecyclerView selectionList) {
    this.rootView = rootView;
    this.selectionList = selectionList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SelectionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated into it and parent becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.stripe_terminal_option_selection_list_layout, parent);
    return bind(parent);
  }

  public static SelectionListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.selection_list;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      return new SelectionListBinding(rootView, selectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
