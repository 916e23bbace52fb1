/*
 * Cancels the phone mic backup job and waits at most five seconds for it to finish, logging rather
 * than throwing on trouble.
 */
package com.torvanix.app.ui.screens.glasses

import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun stopPhoneMicBackupQuietly(micJob: Job) {
    try {
        val stopped = withTimeoutOrNull(5_000) {
            micJob.cancelAndJoin()
            true
        }
        // stopped is null when the five-second wait ran out before the job completed.
        if (stopped != true) {
            Log.w("AIInspectionVM", "Timed out waiting for phone mic backup to pause; forcing cancellation")
            micJob.cancel()
        }
    } catch (e: Exception) {
        Log.w("AIInspectionVM", "Failed pausing phone mic backup cleanly", e)
        micJob.cancel()
    }
}
