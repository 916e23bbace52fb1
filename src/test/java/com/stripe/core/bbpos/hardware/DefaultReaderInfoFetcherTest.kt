/*
 * Checks that DefaultReaderInfoFetcher asks the ReaderInfoController for reader info and returns
 * the first answer from the listener's observables as a Result. That is the ReaderInfo on success,
 * the ReaderException as a failure, and a failure when neither comes.
 */
package com.stripe.core.bbpos.hardware

import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.ReaderInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultReaderInfoFetcherTest {
    /**
     * PublishSubject replays nothing, and each reply below is emitted inside requestReaderInfo, so
     * the fetcher must subscribe before it sends the request or it would miss the answer.
     */
    private val infos = PublishSubject.create<ReaderInfo>()
    private val errors = PublishSubject.create<ReaderException>()
    private val listener = object : ReactiveReaderStatusListener {
        override val readerInfoObservable = infos
        override val readerExceptionObservable = errors
    }

    private fun fetcher(reply: () -> Unit) = DefaultReaderInfoFetcher(Schedulers.io(), object : ReaderInfoController {
        override fun requestReaderInfo() = reply()
    }, listener)

    @Test
    fun theReaderAnswersTheRequest() = runBlocking {
        val info = ReaderInfo()
        // assertSame: the emitted instance itself is returned.
        assertSame(info, fetcher { infos.onNext(info) }.fetchReaderInfo().getOrThrow())
    }

    @Test
    fun aReaderExceptionOrSilenceFailsTheFetch() = runBlocking {
        val failed = fetcher { errors.onNext(ReaderException("reader busy")) }.fetchReaderInfo()
        assertEquals("reader busy", failed.exceptionOrNull()?.message)
        // Nothing is emitted, yet fetchReaderInfo returns a failure instead of waiting forever.
        val silent = fetcher { }.fetchReaderInfo()
        assertEquals(true, silent.isFailure)
    }
}
