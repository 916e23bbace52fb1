package com.lorlatec.fci

/** A File Control Information template (tag 6F), whose proprietary template may be absent. */
typealias FileControlInfo<T> = com.s.q.FciTemplate<T?>
