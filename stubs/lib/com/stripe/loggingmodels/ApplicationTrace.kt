// Stand-in for the payment terminal SDK's logging models (not in the tree, not served): only named as the
// type parameters of SimpleLogger by the payment terminal internals; no member is called.
package com.stripe.loggingmodels

class ApplicationTrace

class ApplicationTraceResult
