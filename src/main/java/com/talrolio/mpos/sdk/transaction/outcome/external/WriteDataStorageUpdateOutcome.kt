package com.talrolio.mpos.sdk.transaction.outcome.external

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.WriteDataStorageUpdate

/** What an outcome asks the merchant's data storage to write for the card. */
data class WriteDataStorageUpdateOutcome(val writeDataStorageUpdate: WriteDataStorageUpdate)
