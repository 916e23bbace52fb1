package com.s.text;

import android.content.Context;
import android.os.Parcel;

import com.sdk.ui.TextResource;

/**
 * A text given as a ready string rather than a string resource; the no-argument form is empty.
 */
public abstract class BaseText extends TextResource {

    private final String text;

    public BaseText() {
        this("");
    }

    public BaseText(String text) {
        super(0);
        this.text = text;
    }

    @Override
    public String format(Context context) {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}
