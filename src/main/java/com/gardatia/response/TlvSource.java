package com.gardatia.response;

/** A card response whose data objects can be read. */
public interface TlvSource {
    /** The response's data objects; null while there is no response. */
    TlvPayload getPayload();
}
