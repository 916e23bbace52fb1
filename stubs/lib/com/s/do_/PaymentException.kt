// Stand-in: com.s.do_ has no file in the tree. CoroutineTask throws this after it has already
// reported a failure, so that the failure is not reported twice.
package com.s.do_

/** Marks a failure that has already been reported. */
class PaymentException : Exception()
