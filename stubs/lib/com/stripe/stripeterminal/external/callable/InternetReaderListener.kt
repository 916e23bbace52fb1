// Stand-in for the payment terminal SDK's InternetReaderListener (not in the tree, not served): only handed on by the
// payment terminal internals; none of its members is called.
package com.stripe.stripeterminal.external.callable

interface InternetReaderListener
