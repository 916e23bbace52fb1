package com.torvanix.app.ui.screens.glasses

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** Stop the phone microphone backup job */
internal suspend fun AIInspectionViewModel.stopPhoneMicBackup(micJob: Job): Boolean {
    // Suspends until the job has fully finished cancelling, then always reports true.
    micJob.cancelAndJoin()
    return true
}
