package com.s.errors

/** Scheduled work failed: wraps what it threw, for the task's error callback. */
class PaymentFailure(cause: Throwable) : Exception(cause)
