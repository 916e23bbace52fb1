// Stand-in for the payment terminal SDK's UuidGenerator (not in the tree, not served): random UUIDs.
package com.stripe.uuid

import java.util.UUID

class UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
