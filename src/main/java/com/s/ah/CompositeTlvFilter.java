/*
 * Combines two TLV filters into one check: matchesTlv asks the optional primary filter and the
 * secondary filter, and accepts only when both accept. The public constructor always uses
 * ContentPresentFilter as the secondary, so every accepted TLV also has non-null content. matches
 * only casts its argument to Tlv and delegates to matchesTlv.
 */
package com.s.ah;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.filter.Filter;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Accepts a TLV when the optional primary filter accepts it (a missing primary filter accepts everything)
 * and the secondary filter accepts it as well.
 */
public final class CompositeTlvFilter implements Filter {
    private final Filter<Tlv> primary;
    private final Filter<Tlv> secondary;
    private final String label;

    public CompositeTlvFilter(Filter primary, String label) {
        this(primary, new ContentPresentFilter(), label);
    }

    private CompositeTlvFilter(Filter<Tlv> primary,
                               Filter<Tlv> secondary, String label) {
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
    }

    @Override
    public final boolean matches(Object param) {
        return matchesTlv((Tlv) param);
    }

    public final boolean matchesTlv(Tlv param) {
        Filter<Tlv> filter = this.primary;
        // A null primary counts as a pass, so with no primary the result depends on the secondary
        // alone.
        Boolean primaryResult = filter != null ? filter.matches(param) : true;
        boolean isDefault = this.primary == null;
        Object[] arrayOfObject = new Object[4];
        Pair<Boolean, Boolean> values = TuplesKt.to(primaryResult, isDefault);
        // The secondary filter runs even after the primary has rejected, so both filters are
        // always evaluated.
        boolean secondaryResult = secondary.matches(param);
        arrayOfObject[0] = param.getTag();
        arrayOfObject[1] = secondaryResult;
        arrayOfObject[2] = values.getFirst();
        arrayOfObject[3] = values.getSecond();

        return values.getFirst() && secondaryResult;
    }

}
