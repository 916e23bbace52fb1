/*
 * Builds the data for a PDOL sub-flow: a PdolRequest that carries the kernel's response and a
 * PdolUpdate made from the kernel's tag entries.
 */
package com.s.dg;

import com.s.core.Kernel;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.s.flow.DataFactory;
import com.s.ed.TransactionFlow;

public final class TerminalAdapter implements DataFactory {
    @Override
    public final Object create(TransactionFlow delegate) {
        return new PdolRequest(((Kernel) delegate.getContext()).getResponse(), new PdolUpdate(((Kernel) delegate.getContext()).getTags().getEntries()));
    }
}
