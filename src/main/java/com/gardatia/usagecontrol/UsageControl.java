/*
 * Decodes a card's usage-control value into fixed boolean flags. The bytes, taken from a TLV's
 * content, go to ByteData together with the number 2. The constructor then reads eight bit flags
 * from the first decoded byte and the top two bits from the second. The flags are set once at
 * construction, so each TLV needs its own instance.
 */
package com.gardatia.usagecontrol;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.binary.ByteData;
import com.s.model.ByteInfo;

public final class UsageControl extends ByteData {

    private final boolean eighthFlag;

    private final boolean seventhFlag;

    public final boolean sixthFlag;

    public final boolean fifthFlag;

    public final boolean fourthFlag;

    public final boolean thirdFlag;

    private final boolean secondFlag;

    public final boolean firstFlag;

    public final boolean secondAccountEighthFlag;

    public final boolean secondAccountSeventhFlag;

    // Position of the second byte
    private final int secondIndex;

    // Position of the first byte
    private int index;

    private UsageControl(byte[] bytes) {
        super(bytes, 2);
        this.secondIndex = 1;
        // index is never assigned, so it keeps Java's default of 0. These eight flags come from
        // entry 0 of getByteInfoList(), and the two below come from entry 1, so that list must
        // hold at least two entries.
        this.eighthFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.EIGHTH);
        this.seventhFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.SEVENTH);
        this.sixthFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.SIXTH);
        this.fifthFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.FIFTH);
        this.fourthFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.FOURTH);
        this.thirdFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.THIRD);
        this.secondFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.SECOND);
        this.firstFlag = ((ByteInfo) getByteInfoList().get(this.index)).isSet(ByteInfo.Bit.FIRST);
        this.secondAccountEighthFlag = ((ByteInfo) getByteInfoList().get(this.secondIndex)).isSet(ByteInfo.Bit.EIGHTH);
        this.secondAccountSeventhFlag = ((ByteInfo) getByteInfoList().get(this.secondIndex)).isSet(ByteInfo.Bit.SEVENTH);
    }

    public UsageControl(Tlv tlv) {
        // A null TLV does not fail here; it passes null bytes on to ByteData.
        this(tlv != null ? tlv.getContent() : null);
    }
}
