package com.talrolio.mpos.sdk.card.connectors

/** How the reader reaches a card. */
enum class ConnectorType {
    /** The phone's own NFC antenna. */
    NFC,

    /** A separate card reader attached to the phone. */
    EXTERNAL
}
