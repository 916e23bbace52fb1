package com.torvanix.app.ui.screens.glasses

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels [micJob], if any, and waits for it to finish.
 */
internal suspend fun stopMicCapture(micJob: Job?): Unit? {
    // Returns null when there is no job; otherwise returns once the job has completed.
    return micJob?.cancelAndJoin()
}
