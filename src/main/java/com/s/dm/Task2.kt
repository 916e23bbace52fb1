package com.s.dm

/** The kernel's delayed task, under the name the extended logging stage imports. */
typealias Task2<T> = com.s.tasks.Task<T>
