package com.talrolio.mpos.sdk.cardreader.entrypoint.model

/** The kernels a reader can be initialised with. */
enum class EntryPointType {
    CONTACTLESS
}
