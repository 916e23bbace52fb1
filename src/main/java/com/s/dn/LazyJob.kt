package com.s.dn

import kotlinx.coroutines.Job

class LazyJob : JobProvider {
    private var _job: Job? = null

    override val job: Job
        get() {
            if (_job == null || _job!!.isCancelled) {
                _job = Job()
            }
            return _job!!
        }
}
