package com.s.core;

import com.s.filter.Filter;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

/** A rule a data object's value must follow, as a filter of data objects. */
public interface TlvRule extends Filter<Tlv> {
}
