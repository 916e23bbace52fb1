/*
 * Reuses one Job, creating a new one when none exists or the current one was cancelled.
 */
package com.s.dn

import kotlinx.coroutines.Job

class LazyJob : JobHolder {
    private var _job: Job? = null

    override fun getJob(): Job {
        if (_job == null || _job!!.isCancelled) {
            _job = Job()
        }
        return _job!!
    }
}
