/*
 * Parses one byte through the ByteInfoParser base and turns its fifth to eighth bits into
 * booleans, including combinations of the seventh and eighth bits.
 */
package com.gardatia.card;

import com.gardatia.bytes.FlagByte;
import com.gardatia.parser.ByteInfoParser;

public final class CardFlags extends ByteInfoParser {
    /**
     * Field initializers run after super(input, 1) returns, so the parsed list is already filled
     * here; its first entry must be a FlagByte or the cast throws.
     */
    private final FlagByte flagSource = (FlagByte) getByteInfoList().get(0);
    private final boolean fifthFlag = this.flagSource.isSet(FlagByte.Bit.FIFTH);
    private final boolean sixthFlag = this.flagSource.isSet(FlagByte.Bit.SIXTH);
    private final boolean seventhFlag = this.flagSource.isSet(FlagByte.Bit.SEVENTH);
    private final boolean eighthFlag = this.flagSource.isSet(FlagByte.Bit.EIGHTH);
    private final boolean seventhAndEighth = this.seventhFlag && this.eighthFlag;
    public final boolean onlyEighth;
    public final boolean onlySeventh;
    public final boolean neitherSeventhNorEighth;
    private final boolean neitherFifthNorSixth;

    public CardFlags(byte[] input) {
        super(input, 1);
        boolean neither = true;
        // For any byte, exactly one of onlyEighth, onlySeventh, neitherSeventhNorEighth and
        // seventhAndEighth is true.
        this.onlyEighth = (!this.seventhFlag) && this.eighthFlag;
        this.onlySeventh = this.seventhFlag && (!this.eighthFlag);
        this.neitherSeventhNorEighth = (!this.seventhFlag) && (!this.eighthFlag);
        // Either bit set clears the flag; it stays true only when both are clear.
        if (this.fifthFlag || this.sixthFlag) {
            neither = false;
        }
        this.neitherFifthNorSixth = neither;
    }
}
