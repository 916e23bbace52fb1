package com.sdk.ui;

import android.view.ViewGroup;

public final class ViewUtils {

  private ViewUtils() {
  }

  /**
   * Lets a screen reader take the container as one stop, so the texts in it (a title and its
   * amount) are read together.
   */
  public static void configureContainer(ViewGroup container) {
    container.setScreenReaderFocusable(true);
  }
}
