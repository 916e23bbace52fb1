// Stand-in for the payment terminal SDK's CancelableOperationContext (not in the tree, not served): the context
// operations run in, with the listener told about them.
package com.stripe.transaction

class CancelableOperationContext(val listener: CancelableOperationEventListener)
