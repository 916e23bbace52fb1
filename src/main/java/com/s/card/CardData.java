package com.s.card;

import com.solravia.tagstore.TagStore;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.ArrayList;
import java.util.List;

/**
 * The card's data objects a check sub-flow looks at (the card's response to GET PROCESSING
 * OPTIONS, filtered to the tags the checks read), with the transaction they belong to. The
 * record check stages read the same data objects as a {@link TagStore}.
 */
public class CardData extends TagStore {
    private final ProcessingData processingData;
    private final List<Tlv> tlvs;

    /** The card's state as the checks see it. */
    public final State state = new State();

    public CardData(ProcessingData processingData, List<Tlv> tlvs) {
        this(processingData, new ArrayList<>(tlvs));
    }

    /** The store looks up the same list that {@link State#refresh} updates. */
    private CardData(ProcessingData processingData, ArrayList<Tlv> tlvs) {
        super(tlvs);
        this.processingData = processingData;
        this.tlvs = tlvs;
    }

    /** The data object with {@code tag}, or one without a value when the card did not send it. */
    public Tlv findTlv(String tag) {
        for (Tlv tlv : tlvs) {
            if (tlv.getTag().equals(tag)) {
                return tlv;
            }
        }
        return new Tlv(tag, null);
    }

    public final class State {
        /** Takes over what the transaction now holds for these data objects. */
        public void refresh() {
            for (int i = 0; i < tlvs.size(); i++) {
                Tlv stored = processingData.find(tlvs.get(i).getTag());
                if (stored != null) {
                    tlvs.set(i, stored);
                }
            }
        }
    }
}
