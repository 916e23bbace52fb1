/*
 * Exposes a coroutine Job held by the implementing object.
 */
package com.s.dn;

import kotlinx.coroutines.Job;

public interface JobHolder {
    Job getJob();
}
