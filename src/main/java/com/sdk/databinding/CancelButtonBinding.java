package com.sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.sdk.widget.ActionButton;

public final class CancelButtonBinding implements ViewBinding {
  private final ActionButton rootView;

  public final ActionButton button;

  private CancelButtonBinding(ActionButton rootView, ActionButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return getRootButton();
  }

  public ActionButton getRootButton() {
    return rootView;
  }

  public static CancelButtonBinding bind(View rootView) {
    // A null view fails here with the parameter name, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The included layout's root is itself the button. A root of any other type throws
    // ClassCastException.
    ActionButton button = (ActionButton) rootView;

    return new CancelButtonBinding((ActionButton) rootView, button);
  }
}
