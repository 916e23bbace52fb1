// Stand-in for the payment terminal SDK's trace models (not in the tree, not served): only the type
// arguments of the logger that the libraries are handed.
package com.stripe.loggingmodels

class ApplicationTrace

class ApplicationTraceResult
