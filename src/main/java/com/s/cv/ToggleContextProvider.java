/*
 * Context provider that hex-encodes the check context's identifier and compares it, ignoring case,
 * with the expected identifier. The matched result and the check context's settings go into the
 * ToggleContext that both toggle steps read.
 */
package com.s.cv;

import com.sdk.checkcontext.CheckContext;
import com.sdk.flow.ContextProvider;
import com.s.ed.TransactionFlow;
import com.s.dt.HexCodec;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

/**
 * Builds the toggle context by comparing the encoded identifier with the expected one, ignoring case.
 */
public final class ToggleContextProvider implements ContextProvider {

    private final CheckContext checkContext;

    public ToggleContextProvider(CheckContext context) {
        checkContext = context;
    }
    @Override
    @NotNull
    public final Object provide(@NotNull TransactionFlow flow) {

        CheckContext pairProvider = checkContext;
        byte[] array = pairProvider.identifier;
        // Kotlin's nullable equals returns true for two nulls, so a missing identifier matches
        // only when expectedIdentifier is also null.
        ToggleContext toggleContext =
                new ToggleContext(StringsKt.equals(array != null ? HexCodec.encode(array) : null, pairProvider.expectedIdentifier, true), pairProvider.settings);
        return toggleContext;

    }
}
