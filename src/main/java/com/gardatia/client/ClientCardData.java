package com.gardatia.client;

/** The card identifier the merchant's data storage keeps for a card, to match it on the next tap. */
public final class ClientCardData {
    public final byte[] cardId;

    public ClientCardData(byte[] cardId) {
        this.cardId = cardId;
    }

    public final byte[] toByteArray() {
        return cardId != null ? cardId.clone() : new byte[0];
    }
}
