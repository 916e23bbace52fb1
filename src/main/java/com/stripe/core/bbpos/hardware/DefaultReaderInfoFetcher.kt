package com.stripe.core.bbpos.hardware

import com.stripe.core.hardware.reactive.ReaderInfoFetcher
import com.stripe.core.hardware.reactive.RxJavaHelper
import com.stripe.hardware.status.ReaderException
import com.stripe.hardware.status.ReaderInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

/**
 * Fetches [ReaderInfo] by asking the [ReaderInfoController] for it and waiting for the first
 * reader info or reader exception reported by the [ReactiveReaderStatusListener].
 */
internal class DefaultReaderInfoFetcher(
  io: Scheduler,
  private val readerInfoController: ReaderInfoController,
  private val readerStatusListener: ReactiveReaderStatusListener
) : ReaderInfoFetcher {

  private val ioScheduler: Scheduler = io

  override suspend fun fetchReaderInfo(): Result<ReaderInfo> {
    return runCatching {
      // If neither reader info nor an exception arrives within FETCH_TIMEOUT (3 seconds),
      // withTimeout throws and runCatching returns that as a failed Result.
      withTimeout(FETCH_TIMEOUT) {
        // RX observables are great for streams of data, but we're emulating single responses
        // with observable we merge the observables and drop emissions until our first emission
        val observable: Observable<ReaderInfo> = Observable.merge<Any>(
          readerStatusListener.readerInfoObservable,
          readerStatusListener.readerExceptionObservable
        ).flatMap<ReaderInfo> {
          // A ReaderException becomes an error, so it ends the wait as a failed Result instead of
          // being dropped.
          when (it) {
            is ReaderInfo -> Observable.just(it)
            is ReaderException -> Observable.error<ReaderInfo>(it)
            else -> error("Observable emitted unexpected type: ${it::class}")
          }
        }
        // The request goes through the helper's block, so the reply is taken from the merged
        // listener streams rather than from this call's return value.
        RxJavaHelper.awaitFirstWithBlock(observable, ioScheduler) {
          readerInfoController.requestReaderInfo()
        } as ReaderInfo
      }
    }
  }

  companion object {
    val FETCH_TIMEOUT = 3.seconds
  }
}
