/*
 * Holds a string resource ID with format arguments and turns them into text against a Context. A
 * resId of 0 yields an empty string instead of a lookup.
 */
package com.sdk.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.Arrays;

public abstract class TextResource implements Parcelable {

  private final int resId;
  private final Object[] formatArgs;

  public TextResource(int resId, Object... formatArgs) {
    this.resId = resId;
    this.formatArgs = formatArgs;
  }

  protected final Object[] getFormatArgs() {
    return formatArgs;
  }

  public String format(Context context) {
    // The stored arguments are copied before formatting, so getString works on a copy and never on
    // the stored array.
    return formatWithArgs(context, Arrays.copyOf(formatArgs, formatArgs.length));
  }

  protected final String formatWithArgs(Context context, Object... formatArgs) {
    return resId == 0 ? "" : context.getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
  }
}
