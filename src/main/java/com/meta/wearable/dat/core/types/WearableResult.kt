package com.meta.wearable.dat.core.types

/** Result wrapper for Android-side wearable APIs. */
class WearableResult<T>(
  private val value: T? = null,
  private val error: PermissionError? = null,
  private val throwable: Throwable? = null,
) {
  companion object {
    fun <T> success(value: T): WearableResult<T> = WearableResult(value)

    /**
     * error is non-null and defaults to UNKNOWN, so every failure reaches both onFailure
     * overloads.
     */
    fun <T> failure(
      error: PermissionError = PermissionError.UNKNOWN,
      throwable: Throwable? = null,
    ): WearableResult<T> = WearableResult(error = error, throwable = throwable)
  }

  /**
   * Execute the provided block if the result was successful.
   *
   * @param block The block to execute if the result is successful.
   * @return The result itself to allow chaining.
   */
  fun onSuccess(block: (T) -> Unit): WearableResult<T> {
    // A null value is skipped, so success(null) runs neither onSuccess nor onFailure.
    value?.let(block)
    return this
  }

  /**
   * Execute the provided block if the result failed while also passing on the throwable that caused
   * the failure
   *
   * @param block The block to execute if the result failed.
   * @return The result itself to allow chaining.
   */
  fun onFailure(block: (PermissionError, Throwable?) -> Unit): WearableResult<T> {
    // Only the error decides failure; the throwable is passed along and may be null.
    error?.let { block(it, throwable) }
    return this
  }

  /**
   * Execute the provided block if the result failed.
   *
   * @param block The block to execute if the result failed.
   * @return The result itself to allow chaining.
   */
  fun onFailure(block: (PermissionError) -> Unit): WearableResult<T> {
    error?.let(block)
    return this
  }
}
