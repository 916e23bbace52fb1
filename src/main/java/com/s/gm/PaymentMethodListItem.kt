package com.s.gm

/**
 * A row of the payment method list: a section header or a payment method.
 */
sealed interface PaymentMethodListItem
