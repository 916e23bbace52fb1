// Stand-in for the payment terminal SDK's UuidGenerator (not in the tree, not served): only handed on; none of
// its members is called.
package com.stripe.uuid

class UuidGenerator
