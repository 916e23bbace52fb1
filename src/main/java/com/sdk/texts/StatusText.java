/*
 * Text type for a status message, passed to the base text class or omitted by the no-argument
 * constructor.
 */
package com.sdk.texts;

import com.s.text.BaseText;

import org.jetbrains.annotations.NotNull;

public final class StatusText extends BaseText {

    public StatusText(@NotNull String message) {
        super(message);
    }

    public StatusText() {
    }
}
