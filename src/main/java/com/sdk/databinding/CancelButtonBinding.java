/*
 * Binds an included cancel button whose root view is itself the IconButton, so getRoot and button
 * return the same object.
 */
package com.sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.s.gr.IconButton;

public final class CancelButtonBinding implements ViewBinding {
  private final IconButton rootView;

  public final IconButton button;

  private CancelButtonBinding(IconButton rootView, IconButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return getRootButton();
  }

  public IconButton getRootButton() {
    return rootView;
  }

  public static CancelButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens; the cast throws ClassCastException when the view has some other type.
    IconButton button = (IconButton) rootView;

    return new CancelButtonBinding((IconButton) rootView, button);
  }
}
