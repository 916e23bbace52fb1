// Stand-in for the payment terminal SDK's ReaderUpdateListener (not in the tree, not served): only handed on;
// none of its members is called.
package com.stripe.core.hardware.updates

interface ReaderUpdateListener
