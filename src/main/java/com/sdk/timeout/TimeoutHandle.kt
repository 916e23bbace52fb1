package com.sdk.timeout

/** The kernel's delayed task, under the name the data storage step imports. */
typealias TimeoutHandle<T> = com.s.tasks.Task<T>
