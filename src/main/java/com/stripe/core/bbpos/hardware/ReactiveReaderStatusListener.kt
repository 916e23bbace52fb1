package com.stripe.core.bbpos.hardware

import io.reactivex.rxjava3.core.Observable

/**
 * The reader's status reports as streams: each reader info and each reader exception it reports.
 */
interface ReactiveReaderStatusListener {
    val readerInfoObservable: Observable<*>
    val readerExceptionObservable: Observable<*>
}
