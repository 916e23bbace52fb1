/*
 * Carries the hold request and the follow-up request that UiHoldStep reads, together with the
 * fixed 30000 timeout that WaitForReaderStep schedules.
 */
package com.galvevik.outcome

import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.galvevik.json.Json

class OutcomeUiData(
    val model: com.talrolio.mpos.sdk.cardreader.entrypoint.model.Connect?,
    var holdRequest: UiRequest?,
    var afterHoldRequest: UiRequest?,
    val enabled: Boolean
) {
    /**
     * This value is the same in every instance, so it never changes the result of equals, though
     * it is still mixed into hashCode.
     */
    val timeoutMillis = 30_000L

    override fun toString(): String = Json.toJson2(this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutcomeUiData) return false
        return model == other.model && holdRequest == other.holdRequest &&
            afterHoldRequest == other.afterHoldRequest && enabled == other.enabled &&
            timeoutMillis == other.timeoutMillis
    }

    /**
     * Each field is folded in with a factor of 31, a null counts as 0 and enabled counts as 1 or
     * 0, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = model?.hashCode() ?: 0
        result = result * 31 + (holdRequest?.hashCode() ?: 0)
        result = result * 31 + (afterHoldRequest?.hashCode() ?: 0)
        result = result * 31 + (if (enabled) 1 else 0)
        return result * 31 + timeoutMillis.hashCode()
    }
}
