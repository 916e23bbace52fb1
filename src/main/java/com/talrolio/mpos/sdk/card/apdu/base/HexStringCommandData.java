/*
 * Request payload held as a hex string and turned into bytes by HexUtils.hexToBytes.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.shared.hex.HexUtils;

public class HexStringCommandData extends RequestData<String> {

    public HexStringCommandData(String data) {
        super(data);
    }

    @Override
    public byte[] toByteArray() {
        return HexUtils.hexToBytes(getData());
    }
}
