/*
 * A BaseText with no behaviour of its own, built empty or from a string.
 */
package com.s.texts;

import com.s.text.BaseText;

public final class PlainText extends BaseText {
    public PlainText() {
    }

    public PlainText(String str) {
        super(str);
    }
}
