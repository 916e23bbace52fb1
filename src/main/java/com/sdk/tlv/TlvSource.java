/*
 * Adds access to a list of parsed Tlv objects on top of HexSource.
 */
package com.sdk.tlv;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.dq.HexSource;

import java.util.List;

public interface TlvSource extends HexSource {
    List<Tlv> getTlvs();
}
