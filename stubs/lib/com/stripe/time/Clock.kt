// Stand-in for the payment terminal SDK's Clock (not in the tree, not served): only passed on, no member is called.
package com.stripe.time

interface Clock
