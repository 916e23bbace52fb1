// Stand-in for the payment terminal SDK's ResetPaymentStateRepository (not in the tree, not served): AdapterModule
// builds it with the UUID generator it is given; none of its members is called.
package com.stripe.stripeterminal.internal.common.terminalsession.reset

import com.stripe.uuid.UuidGenerator

class ResetPaymentStateRepository(val uuidGenerator: UuidGenerator)
